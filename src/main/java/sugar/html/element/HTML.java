/*
 * Root container; html() in HtmlBuilder passes it head then body to render inside html tags.
 */
package sugar.html.element;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class HTML extends ContainerElement implements BodyElement {

    public HTML(final Element[] children) {
        super("html", children);
    }

    
}
