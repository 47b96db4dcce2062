/*
 * Unordered list container that accepts only LI children, rendered inside ul tags.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;

public class UL extends ContainerElement implements BodyElement {

    public UL(final LI[] children) {
        super("ul", children);
    }

}
