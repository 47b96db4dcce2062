/*
 * Anchor element whose setters append attributes and return the same A, so calls chain, e.g.
 * a("Home").href("index.html").target("_blank").
 */
package sugar.html.element;

import static jedi.functional.FunctionalPrimitives.join;
import static jedi.functional.FunctionalPrimitives.split;

import sugar.Constants;
import sugar.file.Filepath;
import sugar.html.BodyElement;
import sugar.html.ContainerElement;
import sugar.html.Element;

public class A extends ContainerElement implements BodyElement {

    public A(final Element[] children) {
        super("a", children);
    }

    /**
     * Uses the path's string form, so it gets the same separator conversion as the String
     * overload.
     */
    public A href(final Filepath filepath) {
        return href(filepath.getAsString());
    }

    // platform file separators are turned into URL slashes
    public A href(final String path) {
        // Example: where the separator is a backslash, dir\page.html becomes dir/page.html; with a
        // forward-slash separator, the path comes out unchanged.
        return attribute("href", join(split(path, "\\" + Constants.FILE_SEPARATOR), "/"));
    }

    public A target(final String target) {
        return attribute("target", target);
    }

    public A title(final String title) {
        return attribute("title", title);
    }

    public A alt(final String alt) {
        return attribute("alt", alt);
    }

    public A onclick(final String onclick) {
        return attribute("onclick", onclick);
    }

    
    public A attribute(final String name, final Object value) {
        return attributes.attribute(this, name, value);
    }


}
