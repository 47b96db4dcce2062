/*
 * Head container rendering its children between <head> and </head> tags.
 */
package sugar.html.element;

import sugar.html.ContainerElement;
import sugar.html.Element;

public class HEAD extends ContainerElement {

    public HEAD(final Element[] children) {
        super("head", children);
    }

}
