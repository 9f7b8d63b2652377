/*
 * Command-line start: it reads the script file into a string, parses it onto a new DrawSpace, and
 * writes that paper as a PNG only when the parse recorded no syntax error.
 */
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The start: runs a Drawscript script and writes its paper to a PNG image. */
public class Drawscript {

  public static void main(String[] args) {
    System.exit(run(args));
  }

  /** Runs args[0] and writes args[1]: 0 when the image is written, 1 on an error, 2 on a usage error. */
  static int run(String[] args) {
    if (args.length < 2) {
      System.err.println("usage: java -jar drawscript.jar SCRIPT IMAGE");
      return 2;
    }
    try {
      DrawSpace ds = new DrawSpace();
      parser p = new parser();
      p.setParseString(new String(Files.readAllBytes(new File(args[0]).toPath())));
      p.setDrawSpace(ds);
      p.parse();
      // A recorded syntax error does not stop parse, so it is checked here before any image is
      // written.
      if (ds.firstError != null) {
        System.err.println(args[0] + ": syntax error, no image written");
        return 1;
      }
      ImageIO.write(ds.image, "png", new File(args[1]));
      return 0;
    } catch (Exception e) {
      System.err.println(args[0] + ": " + e);
      return 1;
    }
  }
}
