/*
 * Static factory helpers that subclasses call to build an element tree in nested-call style, such
 * as html(head(title("x")), body(p("hi"))), and then render it with build(). Helpers that take a
 * String wrap it in a TEXT element, so the string is emitted as given. The list helpers
 * table(TR...), thead, tbody, tr, colgroup, ul and capture reject null or empty input through
 * assertions. Most content helpers, such as td, p, div and span, accept zero children and render
 * an empty pair like <td></td>.
 */
package sugar.html;

import static jedi.assertion.Assert.assertNotNull;
import static jedi.assertion.Assert.assertNotNullOrEmpty;
import static jedi.functional.Coercions.array;
import static jedi.functional.Coercions.asArray;
import static jedi.functional.Coercions.asList;
import static jedi.functional.FunctionalPrimitives.join;

import java.util.List;

import sugar.file.Filepath;
import sugar.html.element.A;
import sugar.html.element.B;
import sugar.html.element.BODY;
import sugar.html.element.BR;
import sugar.html.element.COL;
import sugar.html.element.COLGROUP;
import sugar.html.element.DIV;
import sugar.html.element.H1;
import sugar.html.element.H2;
import sugar.html.element.H3;
import sugar.html.element.HEAD;
import sugar.html.element.HR;
import sugar.html.element.HTML;
import sugar.html.element.I;
import sugar.html.element.IMG;
import sugar.html.element.LI;
import sugar.html.element.LINK;
import sugar.html.element.NBSP;
import sugar.html.element.P;
import sugar.html.element.SCRIPT;
import sugar.html.element.SPAN;
import sugar.html.element.TABLE;
import sugar.html.element.TBODY;
import sugar.html.element.TD;
import sugar.html.element.TEXT;
import sugar.html.element.THEAD;
import sugar.html.element.TITLE;
import sugar.html.element.TR;
import sugar.html.element.UL;

public class HtmlBuilder {

    protected static TABLE table(final TR... trs) {
        assertNotNullOrEmpty(trs, "trs");
        return new TABLE(trs);
    }

    /**
     * Converts the list to an array and reuses the varargs overload, so an empty list fails the
     * same assertion.
     */
    protected static TABLE table(final List<TR> trs) {
        return table(asArray(trs));
    }

    /**
     * No assertions here; the three parts go straight into TABLE in this order, colgroup first.
     */
    protected static TABLE table(final COLGROUP colgroup, final THEAD thead, final TBODY tbody) {
        return new TABLE(colgroup, thead, tbody);
    }

    protected static TABLE table(final THEAD thead, final TBODY tbody) {
        return new TABLE(thead, tbody);
    }

    protected static COLGROUP colgroup(final COL... cols) {
        assertNotNullOrEmpty(cols, "cols");
        return new COLGROUP(cols);
    }

    protected static COL col() {
        return new COL();
    }

    protected static THEAD thead(final TR... trs) {
        assertNotNullOrEmpty(trs, "trs");
        return new THEAD(trs);
    }

    protected static TBODY tbody(final TR... trs) {
        assertNotNullOrEmpty(trs, "trs");
        return new TBODY(trs);
    }

    /**
     * Takes TD only, because TR's constructor accepts only a TD array.
     */
    protected static TR tr(final TD... tds) {
        assertNotNullOrEmpty(tds, "tds");
        return new TR(tds);
    }

    protected static TR tr(final List<TD> tds) {
        return tr(asArray(tds));
    }

    /**
     * No emptiness check, so td() with no arguments renders an empty cell.
     */
    protected static TD td(final BodyElement... bodyElements) {
        return new TD(bodyElements);
    }
    
    protected static TD td(final String text) {
        return td(text(text));
    }

    /**
     * Uses Java's default double text, so 1.5 gives "1.5" and 2 gives "2.0".
     */
    protected static TEXT text(final double d) {
        return text("" + d);
    }

    protected static TEXT text(final int i) {
        return text("" + i);
    }

    /**
     * Takes what Filepath.read returns and emits it as one text node.
     */
    protected static TEXT text(final Filepath filepath) {
        assertNotNull(filepath, "filepath");
        return text(filepath.read());
    }

    protected static TEXT text(final String s) {
        assertNotNull(s, "text");
        return new TEXT(s);
    }

    /**
     * Renders the given elements into one string now and wraps it as a single TEXT. Mixed elements
     * can then stand where one element is needed, and later attribute changes on those elements no
     * longer show.
     */
    protected static TEXT capture(final Element... bodyElements) {
        assertNotNullOrEmpty(bodyElements, "text");
        return text(join(asList(bodyElements)));
    }

    protected static UL ul(final LI... lis) {
        assertNotNullOrEmpty(lis, "lis");
        return new UL(lis);
    }

    protected static LI li(final BodyElement... bodyElements) {
        return new LI(bodyElements);
    }
    
    protected static LI li(final String text) {
        return li(text(text));
    }
    
    /**
     * The script body is stored as given; SCRIPT itself adds the type attribute.
     */
    protected static SCRIPT script(final String script) {
        return new SCRIPT(script);
    }

    /**
     * With an empty body, the result is the opening and closing script tags with nothing between
     * them.
     */
    protected static SCRIPT script() {
        return new SCRIPT("");
    }

    /**
     * The string is wrapped as TEXT, so any markup in it is kept as written inside the link.
     */
    protected static A a(final String html) {
        return a(text(html));
    }

    protected static A a(final BodyElement... bodyElements) {
        assertNotNull(bodyElements, "elements");
        return new A(bodyElements);
    }

    protected static DIV div(final BodyElement... bodyElements) {
        return new DIV(bodyElements);
    }

    protected static SPAN span(final BodyElement... bodyElements) {
        return new SPAN(bodyElements);
    }
    
    protected static NBSP nbsp() {
        return new NBSP();
    }

    protected static BR br() {
        return new BR();
    }

    protected static BODY body(final BodyElement... bodyElements) {
        return new BODY(bodyElements);
    }
    
    /**
     * Unlike the varargs form, this joins the list into one string first, so the body holds a
     * single TEXT child.
     */
    protected static BODY body(final List<BodyElement> bodyElements) {
        return new BODY(array(text(join(bodyElements))));
    }

    /**
     * Fixes the child order as head, then body.
     */
    protected static HTML html(final HEAD head, final BODY body) {
        return new HTML(array(head, body));
    }

    protected static HEAD head(final HeadElement... headElements) {
        return new HEAD(headElements);
    }

    protected static H1 h1(final BodyElement... bodyElements) {
        return new H1(bodyElements);
    }
    
    protected static H1 h1(final String text) {
        return h1(text(text));
    }

    protected static H2 h2(final BodyElement... bodyElements) {
        return new H2(bodyElements);
    }
    
    protected static H2 h2(final String text) {
        return h2(text(text));
    }
    
    protected static H3 h3(final BodyElement... bodyElements) {
        return new H3(bodyElements);
    }

    protected static H3 h3(final String text) {
        return h3(text(text));
    }
    
    protected static B b(final BodyElement... bodyElements) {
        return new B(bodyElements);
    }

    protected static B b(final String text) {
        return b(text(text));
    }
    
    protected static I i(final BodyElement... bodyElements) {
        return new I(bodyElements);
    }

    protected static I i(final String text) {
        return i(text(text));
    }
    
    protected static TITLE title(final String title) {
        return new TITLE(title);
    }

    protected static IMG img() {
        return new IMG();
    }
    
    protected static HR hr() {
        return new HR();
    }

    protected static LINK link() {
        return new LINK();
    }

    protected static P p(final BodyElement... bodyElements) {
        return new P(bodyElements);
    }

    protected static P p(final String text) {
        return p(text(text));
    }
    
    /**
     * Builds an element for any tag name through an anonymous AbstractElement. It never has
     * attributes, since each build makes a new empty Attributes.
     */
    protected static Element tag(final String tag, final Element... children) {
        assertNotNull(tag, "tag");
        assertNotNull(children, "children");
        return new AbstractElement() {
            @Override
            public String build() {
                return Tag.render(tag, new Attributes(), children);
            }
        };
    }
    
    protected static Filepath filepath(final String... names) {
        return Filepath.filepath(names);
    }
    
    }
