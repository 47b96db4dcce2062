/*
 * Container rendering its children inside colgroup tags; colgroup() in HtmlBuilder supplies them
 * as COL elements.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class COLGROUP extends ContainerElement implements BodyElement {

    public COLGROUP(final Element[] children) {
        super("colgroup", children);
    }

    
}
