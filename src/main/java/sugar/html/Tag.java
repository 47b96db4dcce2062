/*
 * Renders one element as an opening tag with optional attributes, then the children concatenated
 * in order, then a closing tag. Every element rendered here gets an explicit close, even with no
 * children.
 */
package sugar.html;

import static jedi.assertion.Assert.assertNotNull;
import static jedi.functional.Coercions.asList;
import static jedi.functional.Coercions.list;
import static jedi.functional.FunctionalPrimitives.join;

public class Tag {

    public static String render(final String tag, final Attributes attributes, final Element... children) {
        
        assertNotNull(tag, "tag");
        assertNotNull(attributes, "attributes");
        assertNotNull(children, "children");
        
        return open(tag, render(attributes)) + 
               render(children) + 
               close(tag);
    
    }
    
    private static String open(final String tag, final String attributes) {
        return join(list("<", tag, attributes, ">"));
    }

    private static String close(final String tag) {
        return join(list("<", "/", tag, ">"));
    }

    private static String render(final Element[] bodyElements) {
        return join(asList(bodyElements));
    }

    /**
     * The leading space appears only when attributes exist, so an empty set gives <td> rather than
     * <td >. Two attributes give, for example, <td id="1" class="x">.
     */
    private static String render(final Attributes attributes) {
        return attributes.isEmpty() ? "" : " " + join(attributes.build(), " ");
    }
 
}
