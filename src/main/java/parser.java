/*
 * Parses a string with a table-driven LR parser from the java_cup runtime and runs semantic
 * actions that work on a DrawSpace. The base class's parse loop reads the production, action and
 * reduce tables through the accessor methods, calls init_actions and then user_init, and pulls
 * each token through scan, which reads from a Yylex built over parseString. Each reduction is
 * handed to a CUP$parser$actions object that shares the DrawSpace given through setDrawSpace.
 * Callers set the parse string and draw space before parsing, since user_init and syntax_error
 * read them, and only the first syntax error of a parse is reported.
 */
import java.io.DataInputStream;
import java.io.StringBufferInputStream;

import java_cup.runtime.Symbol;

/**
 * Each action-table row lists pairs of symbol index and action and ends with a -1 default entry: a
 * positive action shifts to state action-1, a negative one reduces by production -action-1, and 0
 * is an error. For example, row 2 maps symbol 20 to -27, a reduce by production 26, whose
 * production-table entry {2, 1} pops one symbol and yields nonterminal 2.
 */
public class parser extends java_cup.runtime.lr_parser {

/** Production table. */
protected static final short[][] _production_table = {
    {1, 2}, {0, 2}, {1, 3}, {1, 1}, {1, 1}, {2, 3}, {2, 6}, {2, 6}, {2, 4}, {2, 1},
    {2, 3}, {2, 2}, {2, 1}, {2, 2}, {2, 2}, {2, 2}, {2, 2}, {2, 5}, {2, 1}, {2, 1},
    {2, 1}, {2, 2}, {2, 2}, {2, 4}, {2, 3}, {2, 1}, {2, 1}, {3, 1}, {3, 2}, {4, 1},
    {4, 2}, {6, 1}, {6, 1}, {6, 3}, {6, 4}, {6, 3}, {6, 4}, {5, 1}, {5, 3}, {5, 3},
    {5, 3}, {5, 3}, {5, 2} };

/** Access to production table. */
  public short[][] production_table() {return _production_table;}

/** Parse-action table. */
protected static final short[][] _action_table = {
    /* 0 */ {1, 17, 9, 22, 10, 13, 14, 16, 15, 3, 16, 6, 17, 9, 18, 12, 19, 18, 20, 8, 21, 14, 22, 5, 23, 19, 24, 23, 25, 4, 26, 15, 27, 2, 28, 11, 31, 21, 32, 20, -1, 0},
    /* 1 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 2 */ {20, -27, -1, 0},
    /* 3 */ {30, 25, -1, 0},
    /* 4 */ {20, -10, -1, 0},
    /* 5 */ {20, -26, -1, 0},
    /* 6 */ {20, 86, -1, 0},
    /* 7 */ {0, -5, 9, -5, 10, -5, 14, -5, 15, -5, 16, -5, 17, -5, 18, -5, 19, -5, 21, -5, 22, -5, 23, -5, 24, -5, 25, -5, 26, -5, 27, -5, 28, -5, 31, -5, 32, -5, -1, 0},
    /* 8 */ {12, 75, 14, 74, 30, 76, -1, 0},
    /* 9 */ {0, 72, 9, 22, 10, 13, 14, 16, 15, 3, 16, 6, 17, 9, 18, 12, 19, 18, 21, 14, 22, 5, 23, 19, 24, 23, 25, 4, 26, 15, 27, 2, 28, 11, 31, 21, 32, 20, -1, 0},
    /* 10 */ {30, 70, -1, 0},
    /* 11 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 12 */ {20, -19, -1, 0},
    /* 13 */ {30, 66, -1, 0},
    /* 14 */ {20, -21, -1, 0},
    /* 15 */ {30, 62, -1, 0},
    /* 16 */ {0, -4, 9, -4, 10, -4, 14, -4, 15, -4, 16, -4, 17, -4, 18, -4, 19, -4, 21, -4, 22, -4, 23, -4, 24, -4, 25, -4, 26, -4, 27, -4, 28, -4, 31, -4, 32, -4, -1, 0},
    /* 17 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 18 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 19 */ {7, 32, 12, 28, 14, 27, 20, -13, 29, 29, 30, 30, -1, 0},
    /* 20 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 21 */ {20, -20, -1, 0},
    /* 22 */ {30, 25, -1, 0},
    /* 23 */ {20, -14, 30, 26, -1, 0},
    /* 24 */ {20, -30, 30, -30, -1, 0},
    /* 25 */ {20, -31, 30, -31, -1, 0},
    /* 26 */ {30, 50, -1, 0},
    /* 27 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 28 */ {2, -32, 3, -32, 4, -32, 5, -32, 7, -32, 8, -32, 11, -32, 12, -32, 13, -32, 14, -32, 20, -32, 29, -32, 30, -32, -1, 0},
    /* 29 */ {2, -33, 3, -33, 4, -33, 5, -33, 7, -33, 8, -33, 11, -33, 12, -33, 13, -33, 14, -33, 20, -33, 29, -33, 30, -33, -1, 0},
    /* 30 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 31 */ {3, 33, 7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 32 */ {3, 33, 7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 33 */ {2, -38, 3, -38, 4, -38, 5, -38, 8, -38, -1, 0},
    /* 34 */ {2, 38, 3, 36, 4, 40, 5, 39, 8, 37, -1, 0},
    /* 35 */ {3, 33, 7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 36 */ {2, -34, 3, -34, 4, -34, 5, -34, 7, -34, 8, -34, 11, -34, 12, -34, 13, -34, 14, -34, 20, -34, 29, -34, 30, -34, -1, 0},
    /* 37 */ {3, 33, 7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 38 */ {3, 33, 7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 39 */ {3, 33, 7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 40 */ {2, -41, 3, -41, 4, -41, 5, -41, 8, -41, -1, 0},
    /* 41 */ {2, -42, 3, -42, 4, -42, 5, -42, 8, -42, -1, 0},
    /* 42 */ {2, -39, 3, -39, 4, 40, 5, 39, 8, -39, -1, 0},
    /* 43 */ {2, -40, 3, -40, 4, 40, 5, 39, 8, -40, -1, 0},
    /* 44 */ {2, -43, 3, -43, 4, -43, 5, -43, 8, -43, -1, 0},
    /* 45 */ {20, -11, -1, 0},
    /* 46 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 47 */ {11, 49, -1, 0},
    /* 48 */ {2, -37, 3, -37, 4, -37, 5, -37, 7, -37, 8, -37, 11, -37, 12, -37, 13, -37, 14, -37, 20, -37, 29, -37, 30, -37, -1, 0},
    /* 49 */ {7, 32, 12, 28, 13, 53, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 50 */ {7, -28, 12, -28, 13, -28, 14, -28, 20, -28, 29, -28, 30, -28, -1, 0},
    /* 51 */ {7, 32, 12, 28, 13, 55, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 52 */ {2, -36, 3, -36, 4, -36, 5, -36, 7, -36, 8, -36, 11, -36, 12, -36, 13, -36, 14, -36, 20, -36, 29, -36, 30, -36, -1, 0},
    /* 53 */ {7, -29, 12, -29, 13, -29, 14, -29, 20, -29, 29, -29, 30, -29, -1, 0},
    /* 54 */ {2, -35, 3, -35, 4, -35, 5, -35, 7, -35, 8, -35, 11, -35, 12, -35, 13, -35, 14, -35, 20, -35, 29, -35, 30, -35, -1, 0},
    /* 55 */ {7, 32, 12, 28, 14, 27, 20, -12, 29, 29, 30, 30, -1, 0},
    /* 56 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 57 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 58 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 59 */ {20, -18, -1, 0},
    /* 60 */ {20, -17, -1, 0},
    /* 61 */ {7, 32, 12, 28, 13, 64, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 62 */ {7, 32, 12, 28, 13, 65, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 63 */ {20, -25, -1, 0},
    /* 64 */ {20, -24, -1, 0},
    /* 65 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 66 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 67 */ {20, -9, -1, 0},
    /* 68 */ {20, -16, -1, 0},
    /* 69 */ {20, -22, -1, 0},
    /* 70 */ {20, 73, -1, 0},
    /* 71 */ {0, -2, -1, 0},
    /* 72 */ {0, -3, 9, -3, 10, -3, 14, -3, 15, -3, 16, -3, 17, -3, 18, -3, 19, -3, 21, -3, 22, -3, 23, -3, 24, -3, 25, -3, 26, -3, 27, -3, 28, -3, 31, -3, 32, -3, -1, 0},
    /* 73 */ {30, 82, -1, 0},
    /* 74 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 75 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 76 */ {20, -6, -1, 0},
    /* 77 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 78 */ {11, 80, -1, 0},
    /* 79 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 80 */ {20, -8, -1, 0},
    /* 81 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 82 */ {7, 32, 12, 28, 13, 84, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 83 */ {7, 32, 12, 28, 14, 27, 29, 29, 30, 30, -1, 0},
    /* 84 */ {20, -7, -1, 0},
    /* 85 */ {0, -1, 9, -1, 10, -1, 14, -1, 15, -1, 16, -1, 17, -1, 18, -1, 19, -1, 21, -1, 22, -1, 23, -1, 24, -1, 25, -1, 26, -1, 27, -1, 28, -1, 31, -1, 32, -1, -1, 0},
    /* 86 */ {20, -15, 30, 26, -1, 0},
    /* 87 */ {20, -23, -1, 0} };

/** Access to parse-action table. */
  public short[][] action_table() {return _action_table;}

/** <code>reduce_goto</code> table. */
protected static final short[][] _reduce_table = {{1, 9, 2, 6, -1, -1}, {6, 87, -1, -1}, {-1, -1}, {4, 86, -1, -1}, {-1, -1},
    {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {2, 70, -1, -1}, {-1, -1}, {6, 68, -1, -1}, {-1, -1}, {-1, -1},
    {-1, -1}, {-1, -1}, {-1, -1}, {6, 60, -1, -1}, {6, 56, -1, -1}, {3, 55, 6, 50, -1, -1}, {6, 30, -1, -1},
    {-1, -1}, {4, 23, -1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {6, 46, -1, -1}, {-1, -1}, {-1, -1},
    {6, 45, -1, -1}, {5, 34, 6, 33, -1, -1}, {5, 44, 6, 33, -1, -1}, {-1, -1}, {-1, -1},
    {5, 43, 6, 33, -1, -1}, {-1, -1}, {5, 42, 6, 33, -1, -1}, {5, 41, 6, 33, -1, -1},
    {5, 40, 6, 33, -1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {6, 47, -1, -1},
    {-1, -1}, {-1, -1}, {3, 51, 6, 50, -1, -1}, {-1, -1}, {6, 53, -1, -1}, {-1, -1}, {-1, -1}, {-1, -1},
    {6, 53, -1, -1}, {6, 57, -1, -1}, {6, 58, -1, -1}, {6, 59, -1, -1}, {-1, -1}, {-1, -1},
    {3, 62, 6, 50, -1, -1}, {6, 53, -1, -1}, {-1, -1}, {-1, -1}, {6, 66, -1, -1}, {6, 67, -1, -1}, {-1, -1},
    {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {6, 77, -1, -1}, {6, 76, -1, -1}, {-1, -1},
    {6, 78, -1, -1}, {-1, -1}, {6, 80, -1, -1}, {-1, -1}, {3, 82, 6, 50, -1, -1}, {6, 53, -1, -1},
    {6, 84, -1, -1}, {-1, -1}, {-1, -1}, {-1, -1}, {-1, -1}};

/** Access to <code>reduce_goto</code> table. */
  public short[][] reduce_table() {return _reduce_table;}

/** Instance of action encapsulation class. */
  protected CUP$parser$actions action_obj;

/** Action encapsulation object initializer. */
  protected void init_actions()
    {
      // The base parse loop calls this before user_init, so action_obj already exists when
      // user_init copies the draw space into it.
      action_obj = new CUP$parser$actions();
    }

/** Invoke a user supplied parse action. */
  public java_cup.runtime.Symbol do_action(
    int                        act_num,
    java_cup.runtime.lr_parser parser,
    java.util.Stack            stack,
    int                        top)
    throws java.lang.Exception
  {
    // Forwards each reduction, with the parse stack and its top index, to the action object; the
    // Symbol it returns stands in the stack for the popped right-hand side.
    return action_obj.CUP$parser$do_action(act_num, parser, stack, top);
  }

/** Indicates start state. */
  public int start_state() {return 0;}
/** Indicates start production. */
  public int start_production() {return 1;}

/** <code>EOF</code> Symbol index. */
  public int EOF_sym() {return sym.EOF;}

/** <code>error</code> Symbol index. */
  public int error_sym() {return sym.error;}



/**
 * Runs at the start of each parse, after init_actions and before the first scan call, so
 * everything set here is in place for the first token.
 */
public void user_init() throws java.lang.Exception {
  // StringBufferInputStream keeps only the low byte of each character, so the scanner sees one
  // byte per character of parseString.
  StringBufferInputStream strbuf_is = new StringBufferInputStream(parseString);
  DataInputStream dis = new DataInputStream(strbuf_is);
  yyScan = new Yylex(dis);
  action_obj.ds=ds;

  // Without this reset the flag would stay true from an earlier parse on the same parser, and that
  // parse's first error would not be reported.
  syntaxErrorHappened = false;
  // Either branch sets the scanner's table state before scan reads the first token: a set code
  // block is pushed in, otherwise the tables are cleared.
  if (cb != null) yyScan.pushCodeBlock(cb);
  else yyScan.cleanTables();
}

/**
 * Supplies each token to the base parser; with a nonzero delay the calling thread first sleeps
 * that many milliseconds, so the parse advances one token at a time.
 */
public java_cup.runtime.Symbol scan() throws java.lang.Exception {
  if (delay!=0) {
    // An interrupt or other exception during the pause is dropped and the token is still returned.
    try { Thread.sleep(delay); } catch (Exception e) {}
  }
  return yyScan.tomScan();
 
}

/**
 * Replaced by every user_init call, so it always scans the parse string in effect when that parse
 * began.
 */
public Yylex yyScan;
 /**
  * Milliseconds to sleep before each token; 0 skips the pause.
  */
 public int delay=0;
 
  /**
   * Starts at 0 and is read back through getValue.
   */
  public int value=0;
  
  /**
   * Captures the thread that constructed the parser, which need not be the thread that later calls
   * parse.
   */
  Thread thisThread=Thread.currentThread();
  
  String s;

  /**
   * Copied into action_obj by user_init and told about the first syntax error, so it has to be set
   * before parsing.
   */
  DrawSpace ds;
  
  public void setDrawSpace(DrawSpace d) {
    ds = d;
  }

  public String outputString=new String();

/**
 * Set by the first reported error; any later errors in the same parse are then only counted by the
 * base class, not reported here.
 */
public boolean syntaxErrorHappened;
/**
 * Not cleared by user_init, so it keeps the message from the last parse that had an error until a
 * new one replaces it.
 */
public String firstError;

  /**
   * Overrides the base report the parse loop calls on an unexpected token, building a message from
   * the token's symbol index, value and positions.
   */
  public void syntax_error(Symbol symbol)
    {
    String str = new String("symbol " + symbol.sym);
    
    if(symbol.value != null)
      str = str.concat(", with Object " + symbol.value);
    // Positions equal to -1 are left out; a token with symbol 20, no value, left 3 and right -1
    // gives "symbol 20, with left 3."
    if(symbol.left != -1)
      str = str.concat(", with left " + symbol.left);
    if(symbol.right != -1)
      str=str.concat(", with right " + symbol.right);
    String error = str.concat(".");

    // Printing and forwarding only the first error keeps the draw space from receiving every later
    // error of the same parse.
    if (!syntaxErrorHappened) {
      syntaxErrorHappened = true;

      System.err.println("First syntax error: " + error) ;
      firstError=new String(error);
      // Needs ds to have been set through setDrawSpace.
      ds.syntaxError(error);
    }
}

  String parseString = null;
  public void setParseString(String s) {
    // Stored as a copy and read only when user_init builds the scanner, so changing it during a
    // parse has no effect until the next one.
    parseString = new String(s);
  }

  codeBlock cb = null;
  public void setCodeBlock(codeBlock c) {
    // Pushed into the scanner at the next user_init; leaving it null makes user_init clear the
    // scanner tables instead.
    cb = c;
  }

public int getValue() {
  // 0 unless something other than this field's initializer has assigned it.
  return value;
}


}
