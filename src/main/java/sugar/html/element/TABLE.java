/*
 * Table container built either straight from rows or from colgroup, head and body sections, with
 * chaining setters for its attributes.
 */
package sugar.html.element;

import static jedi.functional.Coercions.array;

import sugar.html.BodyElement;
import sugar.html.ContainerElement;

public class TABLE extends ContainerElement implements BodyElement {

    /**
     * Rows become direct children, so table(tr(...)) renders <table><tr>...</tr></table> with no
     * tbody.
     */
    public TABLE(final TR[] children) {
        super("table", children);
    }
    
    /**
     * Children keep this order: colgroup, thead, tbody.
     */
    public TABLE(final COLGROUP colgroup, final THEAD thead, final TBODY tbody) {
        super("table", array(colgroup, thead, tbody));
    }
    
    public TABLE(final THEAD thead, final TBODY tbody) {
        super("table", array(thead, tbody));
    }

    public TABLE attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }

    public TABLE style(final String value) {
        return attribute("style", value);
    }
    
    public TABLE css(final String css) {
        return attribute("class", css);
    }

    /**
     * Numbers are passed as Object and turned into text by Attributes, so cellspacing(0).border(1)
     * adds cellspacing="0" border="1" in that order.
     */
    public TABLE cellspacing(final int cellspacing) {
        return attribute("cellspacing", cellspacing);
    }

    public TABLE cellpadding(final int cellpadding) {
        return attribute("cellpadding", cellpadding);
    }
    public TABLE border(final int border) {
        return attribute("border", border);
    }

    public TABLE width(final String width) {
        return attribute("width", width);
    }
    
    public TABLE id(final Object id) {
        return attribute("id", id);
    }


    
}
