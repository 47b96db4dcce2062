import sugar.file.Filepath;
import sugar.html.HtmlBuilder;
import sugar.time.Stopwatch;

/**
 * Builds a small page with HtmlBuilder, writes it with Filepath and times both steps with a
 * Stopwatch.
 */
public class Example extends HtmlBuilder {

    public static void main(String[] args) {
        Stopwatch stopwatch = new Stopwatch().minimalFormat().start("example");
        String page = html(head(title("sugar")), body(
                h1("sugar"),
                table(tr(td("sugar.Text"), td("text transforms")), tr(td("sugar.file"), td("paths and file I/O"))))).build();
        stopwatch.lap("built the page");
        Filepath filepath = filepath("target", "example", "page.html").write(page);
        stopwatch.stop("wrote " + filepath);
        System.out.println(filepath.read());
        System.out.println(stopwatch.summariseAsString());
    }
}
