/*
 * List item container rendering its children between <li> and </li> tags; UL accepts only these.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class LI extends ContainerElement implements BodyElement {

    public LI(final Element[] children) {
        super("li", children);
    }


    
}
