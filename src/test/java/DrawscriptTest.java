/*
 * JUnit tests that run scripts end to end. run and value build a fresh DrawSpace and parser for
 * each script, then read dots back through getDot or the result through getValue. start writes the
 * script to script.ds and goes through Drawscript.run to check exit codes and the PNG file.
 * Expected numbers use the DrawSpace grey scale, where 0 is white and 100 black, with y growing
 * from the bottom.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

/** Runs scripts through parser, Yylex and DrawSpace as the start joins them. */
public class DrawscriptTest {

  DrawSpace ds;

  parser run(String script) throws Exception {
    ds = new DrawSpace();
    parser p = new parser();
    p.setParseString(script);
    p.setDrawSpace(ds);
    p.parse();
    return p;
  }

  int value(String script) throws Exception {
    return run(script).getValue();
  }

  /** Runs the start on a script file; the image is left in out.png when it is written. */
  int start(String script) throws Exception {
    // Deleting first means the later exists checks show that this run wrote nothing.
    new File("out.png").delete();
    Files.write(new File("script.ds").toPath(), script.getBytes());
    return Drawscript.run(new String[] {"script.ds", "out.png"});
  }

  @Test
  public void paperPenAndLine() throws Exception {
    run("Paper 10\nPen 80\nLine 0 20 100 20\n");
    // Pen 80 reads back as 80 on the line at y = 20, and the rest keeps paper 10.
    assertEquals(80, ds.getDot(50, 20));
    assertEquals(10, ds.getDot(50, 80));
  }

  @Test
  public void setAndExpressions() throws Exception {
    // 10 - 4 - 3 + -4 + 6 = 5 shows minus grouping to the left and unary minus; -7 / 2 truncates
    // to -3 as Java int division does.
    assertEquals(5, value("Set A 4\nValue (10 - A - 3 + -A + 2 * 3)"));
    assertEquals(-6, value("Set A 4\nValue (-(A + 2))"));
    assertEquals(-3, value("Value (-7 / 2)"));
  }

  @Test
  public void dotsAreSetReadAndClamped() throws Exception {
    // [101 5] is off the paper, so setting it does nothing and reading it gives 0: 50 + 0 = 50.
    assertEquals(50, value("Set [10 20] 50\nSet [101 5] 100\nValue ([10 20] + [101 5])"));
    assertEquals(50, ds.getDot(10, 20));
    // Paper 100 covers the earlier dot at [1 1], and the -5 set after it clamps to 0, white.
    run("Set [1 1] 150\nPaper 100\nSet [2 2] (-5)");
    assertEquals(100, ds.getDot(1, 1));
    assertEquals(0, ds.getDot(2, 2));
  }

  @Test
  public void connectorsTakePrecedenceOverNumbers() throws Exception {
    // Once <Box 1 2> is set as a connector, the Number Box never runs, so [5 5] stays white; <Box
    // 1> and <Box> read 0, giving 7 + 0 + 0.
    String script = "Number Box X\n{\nSet [5 5] 100\nValue 1\n}\n"
        + "Set <Box 1 2> 7\n<Box 1 2>\n<Other>\nValue (<Box 1 2> + <Box 1> + <Box>)";
    assertEquals(7, value(script));
    assertEquals(0, ds.getDot(5, 5));
  }

  @Test
  public void antialiasAgainstAlias() throws Exception {
    run("Antialias\nLine 0 0 100 37\nAlias\nLine 0 60 100 97");
    int lowGreys = 0;
    int highGreys = 0;
    for (int x = 0; x <= 100; x++) {
      for (int y = 0; y <= 100; y++) {
        int v = ds.getDot(x, y);
        // The antialiased line lies below y = 50 and the aliased one above it, so only the lower
        // half may hold greys between 0 and 100.
        if (v > 0 && v < 100 && y < 50) lowGreys++;
        if (v > 0 && v < 100 && y >= 50) highGreys++;
      }
    }
    assertTrue(lowGreys > 0);
    assertEquals(0, highGreys);
  }

  @Test
  public void loadDrawsAnImageOverThePaper() throws Exception {
    BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
    // The top row is white and the bottom row is left black; scaled over the paper, y = 90 is near
    // the top and reads 0, and y = 10 reads 100.
    image.setRGB(0, 0, 0xffffff);
    image.setRGB(1, 0, 0xffffff);
    ImageIO.write(image, "png", new File("loaded.png"));
    run("Load loaded.png");
    assertEquals(0, ds.getDot(10, 90));
    assertEquals(100, ds.getDot(10, 10));
    try {
      run("Load missing.png");
      fail();
    } catch (java.io.IOException expected) {
    }
  }

  @Test
  public void syntaxErrorReachesDrawSpaceAndTheStartFails() throws Exception {
    try {
      run("Paper 10\n\n// a comment\nLine 1 2\nPen 5\nLine 1\n");
    } catch (Exception unrecovered) {
    }
    assertTrue(ds.firstError, ds.firstError.contains("left 4"));
    assertEquals(1, start("Line 1 2\n"));
    assertFalse(new File("out.png").exists());
  }

  @Test
  public void divisionByZeroEndsTheRun() throws Exception {
    try {
      // The int division throws ArithmeticException out of parse, and start turns it into exit
      // code 1 with no image.
      run("Set A (1 / 0)");
      fail();
    } catch (ArithmeticException expected) {
    }
    assertEquals(1, start("Paper 10\nSet A (1 / 0)\n"));
    assertFalse(new File("out.png").exists());
  }

  @Test
  public void startWritesThePaperAsPng() throws Exception {
    assertEquals(0, start("Paper 100\nPen 0\nLine 0 0 100 0"));
    // The white pen on black paper at y = 0 lands on image row 100, and TYPE_INT_RGB reads back
    // with alpha ff.
    assertEquals(0xffffffff, ImageIO.read(new File("out.png")).getRGB(50, 100));
    // Without an IMAGE argument, run returns the usage code 2.
    assertEquals(2, Drawscript.run(new String[] {"script.ds"}));
  }

  @Test
  public void scannerFoldsLineEndsAndSkipsComments() throws Exception {
    // Mixed \r\n, \r and \n line ends, blank lines, tabs and // comments all scan cleanly; b.c is
    // one name and # is skipped, so A + b.c = 5.
    assertEquals(5, value("\n\n// a comment\r\nSet A 2 // two\r\n\r\n  \n\tSet b.c# 3\rValue (A + b.c)"));
    assertEquals(null, ds.firstError);
    run("Set A 1\r\n\r\n// c\rLine 1");
    assertTrue(ds.firstError, ds.firstError.contains("left 4"));
  }

  @Test
  public void repeatCountsUpDownNestedAndBreaks() throws Exception {
    // S starts unset, so 0, and each round shifts it one digit; the nested case runs 3 × 2 = 6
    // times.
    assertEquals(1234, value("Repeat X 1 4\n{\nSet S (S * 10 + X)\n}\nValue S"));
    assertEquals(4321, value("Repeat X 4 1\n{\nSet S (S * 10 + X)\n}\nValue S"));
    assertEquals(6, value("Repeat I 1 3\n{\nRepeat J 2 1\n{\nSet N (N + 1)\n}\n}\nValue N"));
    // Break at X = 3 leaves S = 1 + 2 = 3 and X at 3, so the result is 303.
    assertEquals(303, value("Repeat X 1 9\n{\nSame? X 3\n{\nBreak\n}\nSet S (S + X)\n}\nValue (S * 100 + X)"));
  }

  @Test
  public void conditionsRunOrStepOverTheirBlock() throws Exception {
    String[] conditions = {"Same? 2 2", "Same? 2 3", "NotSame? 2 3", "NotSame? 2 2",
        "Smaller? 2 3", "Smaller? 3 3", "NotSmaller? 3 3", "NotSmaller? 2 3"};
    for (int i = 0; i < conditions.length; i++) {
      // Even entries are true and run the outer block, whose inner Same? sets R to 1; odd entries
      // skip the nested braces as one block.
      String script = conditions[i] + "\n{\nSame? 1 1\n{\nSet R 1\n}\n}\nValue (R + 10)";
      assertEquals(conditions[i], i % 2 == 0 ? 11 : 10, value(script));
    }
  }

  @Test
  public void commandDrawsWithItsArguments() throws Exception {
    // Box 20 30 99 drops the 99, and Box 50 gets B = 0, so it draws along the bottom.
    run("Command Box L B\n{\nLine L B (L + 10) B\n}\nBox 5 5\nBox 20 30 99\nBox 50");
    assertEquals(100, ds.getDot(10, 5));
    assertEquals(100, ds.getDot(30, 30));
    // (40, 30) lies past the end of the line from x = 20 to x = 30.
    assertEquals(0, ds.getDot(40, 30));
    assertEquals(100, ds.getDot(55, 0));
  }

  @Test
  public void numbersGiveTheirValue() throws Exception {
    assertEquals(43, value("Number Twice N\n{\nValue (N * 2)\n}\nValue (<Twice 21> + 1)"));
    // A Number called as a statement still draws.
    assertEquals(100, value("Number Mark X\n{\nSet [X X] 100\nValue 1\n}\n<Mark 7>\nValue [7 7]"));
    // Value 1 ends the call's parse, so the base case never reaches the recursive line: 5 × 4 × 3
    // × 2 × 1 = 120.
    assertEquals(120, value("Number Fact N\n{\nSmaller? N 2\n{\nValue 1\n}\nValue (N * <Fact (N - 1)>)\n}\nValue <Fact 5>"));
  }

  @Test
  public void valueEndsTheParse() throws Exception {
    assertEquals(12, value("Set A 3\nValue (A * 4)\nSet [1 1] 100"));
    // Value ended the parse before the last Set, so [1 1] stays white.
    assertEquals(0, ds.getDot(1, 1));
  }

  @Test
  public void callsKeepTheirOwnVariables() throws Exception {
    // Inside C, G first reads the global 7, then Set G makes a local 9; after the call G is 7
    // again, and P, never global, reads 0.
    assertEquals(7, value("Set G 7\nCommand C P\n{\nSet [P 1] G\nSet G P\nSet [P 2] G\n}\nC 9\nValue (G + P)"));
    assertEquals(7, ds.getDot(9, 1));
    assertEquals(9, ds.getDot(9, 2));
    // A fresh run sees no G left from the earlier one.
    assertEquals(0, value("Value G"));
  }
}
