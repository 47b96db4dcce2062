/*
 * Italic container rendering its children between <i> and </i> tags, without attribute setters.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class I extends ContainerElement implements BodyElement {

    public I(final Element[] children) {
        super("i", children);
    }

    
}
