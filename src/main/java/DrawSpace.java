/*
 * Holds the 101 by 101 grey image a script draws on, plus the connector values a script sets and
 * reads. Lines go through the Graphics2D g, whose colour is the pen and whose hint sets
 * antialiasing, while setDot and getDot touch pixels directly. All of them turn the script's
 * bottom-up y into an image row with SIZE - 1 - y. grey and getDot are inverse scales, so a value
 * set is the value read back.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * The paper that Drawscript draws on: 101 x 101 dots, x 0..100 from the left and y 0..100 from the
 * bottom. A value 0..100 is a grey, 0 white and 100 black.
 */
public class DrawSpace {
  static final int SIZE = 101;

  BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
  Graphics2D g = image.createGraphics();

  /** For each connector name, its values by their argument lists. */
  Hashtable connectors = new Hashtable();

  /** The first syntax error of the run, or null. */
  public String firstError;

  public DrawSpace() {
    setPaper(0);
    setPen(100);
  }

  static Color grey(int v) {
    // Clamps v to 0..100 and scales it the other way onto 0..255: v = 80 gives round(255 * 20 /
    // 100f) = 51, and getDot reads 51 back as round(100 - 20) = 80.
    int c = Math.round(255 * (100 - Math.max(0, Math.min(100, v))) / 100f);
    return new Color(c, c, c);
  }

  static boolean onPaper(int x, int y) {
    return x >= 0 && x < SIZE && y >= 0 && y < SIZE;
  }

  public void setPaper(Integer v) {
    // Filling the paper must not change the pen, so its colour is saved and put back.
    Color pen = g.getColor();
    g.setColor(grey(v));
    g.fillRect(0, 0, SIZE, SIZE);
    g.setColor(pen);
  }

  public void setPen(Integer v) {
    g.setColor(grey(v));
  }

  public void drawLine(Integer x1, Integer y1, Integer x2, Integer y2) {
    // Row SIZE - 1 - y puts y = 0 on the bottom image row 100 and y = 100 on row 0.
    g.drawLine(x1, SIZE - 1 - y1, x2, SIZE - 1 - y2);
  }

  public void setAntialias() {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
  }

  public void setAlias() {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  public void setDot(Integer x, Integer y, Integer v) {
    // Writes the pixel itself, so antialiasing never spreads it, and dots off the paper are
    // dropped.
    if (onPaper(x, y)) image.setRGB(x, SIZE - 1 - y, grey(v).getRGB());
  }

  public int getDot(int x, int y) {
    // Dots off the paper read as 0, white.
    if (!onPaper(x, y)) return 0;
    Color c = new Color(image.getRGB(x, SIZE - 1 - y));
    float mean = (c.getRed() + c.getGreen() + c.getBlue()) / 3f;
    return Math.round(100 - mean * 100 / 255);
  }

  public void doLoad(String file) throws IOException {
    BufferedImage loaded = ImageIO.read(new File(file));
    if (loaded == null) throw new IOException("Not an image: " + file);
    // Scales the whole image over the paper; ImageIO.read gives null for a format it cannot read
    // and throws an IOException for a missing file.
    g.drawImage(loaded, 0, 0, SIZE, SIZE, null);
  }

  public void setConnector(String name, Vector args, Integer v) {
    // Values are kept per argument list under its toString text, such as [1, 2], so <Box 1> and
    // <Box 1 2> are separate entries.
    if (!hasConnector(name)) connectors.put(name, new Hashtable());
    ((Hashtable) connectors.get(name)).put(args.toString(), v);
  }

  public int getConnector(String name, Vector args) {
    // Expects a name that hasConnector accepts; an argument list that was never set gives 0.
    Integer v = (Integer) ((Hashtable) connectors.get(name)).get(args.toString());
    return v == null ? 0 : v.intValue();
  }

  public boolean hasConnector(String name) {
    return connectors.containsKey(name);
  }

  public void syntaxError(String message) {
    if (firstError == null) firstError = message;
  }
}
