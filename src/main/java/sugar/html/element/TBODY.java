/*
 * Table body container rendering its rows between <tbody> and </tbody> tags.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class TBODY extends ContainerElement implements BodyElement {

    public TBODY(final Element[] children) {
        super("tbody", children);
    }


    
}
