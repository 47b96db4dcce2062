/*
 * Builds pages with HtmlBuilder's element methods, which it inherits by extending it, and compares
 * the exact markup. Attributes render in the order they are set, and attribute values are escaped.
 * A file separator in an href turns into a slash, and a Filepath's content goes in unescaped.
 */
package sugar.html;

import static org.junit.Assert.assertEquals;
import static sugar.TextTest.assertFails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sugar.Constants;
import sugar.file.Filepath;

public class HtmlBuilderTest extends HtmlBuilder {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void buildsAPage() {
        Filepath snippet = filepath(folder.getRoot().getPath(), "snippet.html").write("<em>from a file</em>");
        String page = html(head(title("Title")), body(
                table(tr(td("cell"), td(text(2)).colspan(2))).border(0),
                ul(li("one"), li(b("two"))),
                div(span(text("x")).css("s")).id("d").style("a&b"),
                a("link").href("docs" + Constants.FILE_SEPARATOR + "page.html"),
                text(snippet))).build();
        assertEquals("<html><head><title>Title</title></head><body>"
                + "<table border=\"0\"><tr><td>cell</td><td colspan=\"2\">2</td></tr></table>"
                + "<ul><li>one</li><li><b>two</b></li></ul>"
                + "<div id=\"d\" style=\"a&amp;b\"><span class=\"s\">x</span></div>"
                + "<a href=\"docs/page.html\">link</a>"
                + "<em>from a file</em></body></html>", page);
    }

    @Test
    public void capturesRenderedElementsAsText() {
        // capture renders several elements as one fragment with no wrapper element, and br closes
        // itself.
        assertEquals("<p>a</p><br/>", capture(p("a"), br()).build());
    }

    @Test
    public void emptyRowsAndListsFail() {
        // A row or a list without children fails a jedi assertion.
        assertFails(() -> tr());
        assertFails(() -> ul());
    }
}
