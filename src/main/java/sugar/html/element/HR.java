/*
 * Horizontal rule that always renders the fixed string <hr/>, without attributes.
 */
package sugar.html.element;

import sugar.html.AbstractElement;
import sugar.html.BodyElement;

public class HR extends AbstractElement implements BodyElement {
    
    @Override
    public String build() {
        return "<hr/>";
    }

}
