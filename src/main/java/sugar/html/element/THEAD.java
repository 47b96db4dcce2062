/*
 * Table head container rendering its rows between <thead> and </thead> tags.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class THEAD extends ContainerElement implements BodyElement {

    public THEAD(final Element[] children) {
        super("thead", children);
    }


    
}
