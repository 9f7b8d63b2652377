/** The token numbers that the tables in parser.java are built on. */
public class sym {
  /* terminals */
  public static final int EOF = 0;
  public static final int error = 1;
  /**
   * PLUS to LBRACE must each equal their character's index in Yylex.CHARACTERS plus 2, which is
   * how the scanner maps single characters to tokens.
   */
  public static final int PLUS = 2;
  public static final int MINUS = 3;
  public static final int TIMES = 4;
  public static final int DIVIDE = 5;
  /**
   * UMINUS, ALIAS and ANTIALIAS fall on spaces in that string; spaces are consumed before the
   * lookup, so only the keyword table yields ALIAS and ANTIALIAS.
   */
  public static final int UMINUS = 6;
  public static final int LPAREN = 7;
  public static final int RPAREN = 8;
  public static final int ALIAS = 9;
  public static final int ANTIALIAS = 10;
  public static final int RBRACKET = 11;
  public static final int LBRACKET = 12;
  public static final int GREATER = 13;
  public static final int LESS = 14;
  public static final int RBRACE = 15;
  public static final int LBRACE = 16;
  public static final int SET = 17;
  public static final int PAPER = 18;
  public static final int PEN = 19;
  public static final int EOL = 20;
  public static final int REPEAT = 21;
  /**
   * Never scanned from text: tomScan hands it out for a } that closes a running Repeat.
   */
  public static final int END = 22;
  public static final int LINE = 23;
  public static final int COMMAND = 24;
  public static final int NUMBER = 25;
  public static final int BREAK = 26;
  public static final int VALUE = 27;
  public static final int LOAD = 28;
  public static final int INTEGER = 29;
  public static final int NAME = 30;
  public static final int CONDITION = 31;
  /**
   * Also given out by tomScan, in place of NAME for a saved Command.
   */
  public static final int COMMANDNAME = 32;
}
