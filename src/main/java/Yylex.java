/*
 * Turns the script text into a token list up front and gives the parser one token at a time. NAME
 * and } tokens are reclassified when handed out, using the current tables. pos is only an index,
 * so the block methods move it to skip a block, rerun a loop body or step over a saved Command or
 * Number. The static tables serve every parser at once. A saved block runs on a new parser over
 * its own text, and the call on top of calls supplies that block's variables.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import java_cup.runtime.Symbol;

/**
 * The Drawscript scanner. It reads the whole text into tokens at once, so that the block
 * statements can step over a block or go back to its start. It also keeps the program's tables:
 * variables, saved Commands and Numbers, and the stack of running calls.
 */
public class Yylex {

  /** Global variables, saved Commands and Numbers, and running calls, shared by all parsers. */
  static Hashtable variables = new Hashtable();
  static Hashtable commands = new Hashtable();
  static Hashtable functions = new Hashtable();
  static Stack calls = new Stack();

  /** The words of the language and their tokens. */
  static Hashtable keywords = new Hashtable();
  static {
    keywords.put("Alias", new Integer(sym.ALIAS));
    keywords.put("Antialias", new Integer(sym.ANTIALIAS));
    keywords.put("Set", new Integer(sym.SET));
    keywords.put("Paper", new Integer(sym.PAPER));
    keywords.put("Pen", new Integer(sym.PEN));
    keywords.put("Repeat", new Integer(sym.REPEAT));
    keywords.put("Line", new Integer(sym.LINE));
    keywords.put("Command", new Integer(sym.COMMAND));
    keywords.put("Number", new Integer(sym.NUMBER));
    keywords.put("Break", new Integer(sym.BREAK));
    keywords.put("Value", new Integer(sym.VALUE));
    keywords.put("Load", new Integer(sym.LOAD));
    keywords.put("Same?", new Integer(sym.CONDITION));
    keywords.put("NotSame?", new Integer(sym.CONDITION));
    keywords.put("Smaller?", new Integer(sym.CONDITION));
    keywords.put("NotSmaller?", new Integer(sym.CONDITION));
  }

  /** Single characters that are tokens: the token of the character at index i is i + 2. */
  static final String CHARACTERS = "+-*/ ()  ][><}{";

  /** One scanned token and where its text starts. */
  static class Token {
    int sym;
    Object value;
    int line;
    int start;

    Token(int sym, Object value, int line, int start) {
      this.sym = sym;
      this.value = value;
      this.line = line;
      this.start = start;
    }
  }

  /** A running Repeat: its variable, the value it counts to, its step, and the tokens of its { and }. */
  static class Loop {
    String name;
    int to;
    int step;
    int start;
    int close;
  }

  String text;
  Vector tokens = new Vector();
  /** The index of the next token to hand out. */
  int pos = 0;
  /**
   * Running Repeats of this scanner only, innermost on top; every parser has its own, so a Break
   * in a called block finds an empty stack and never reaches the caller's loop.
   */
  Stack loops = new Stack();

  public Yylex(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    for (int b = in.read(); b != -1; b = in.read()) bytes.write(b);
    // ISO-8859-1 maps every byte to one char, so each Token.start indexes this text directly.
    text = bytes.toString("ISO-8859-1");
    int line = 1;
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i);
      int start = i;
      if (c == ' ' || c == '\t') {
        i++;
      } else if (text.startsWith("//", i)) {
        while (i < text.length() && text.charAt(i) != '\n' && text.charAt(i) != '\r') i++;
      } else if (c == '\n' || c == '\r') {
        // A \r\n pair counts as one line end, and so does a lone \r or \n.
        i += text.startsWith("\r\n", i) ? 2 : 1;
        // Blank and comment-only lines add no EOL of their own, so the parser sees one EOL per run
        // of line ends, including one at the very start when the text opens with a line end. line
        // still counts every line, so errors name the real line.
        if (lastSym() != sym.EOL) add(sym.EOL, null, line, start);
        line++;
      } else if (Character.isDigit(c)) {
        while (i < text.length() && Character.isDigit(text.charAt(i))) i++;
        // Integer.valueOf throws NumberFormatException for digits beyond int range, which ends the
        // scan.
        add(sym.INTEGER, Integer.valueOf(text.substring(start, i)), line, start);
      } else if (Character.isLetter(c) || c == '_') {
        // Dots count as name characters, so b.c is one name, while a # after it is an illegal
        // character.
        while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i))
            || text.charAt(i) == '_' || text.charAt(i) == '.')) i++;
        String word = text.substring(start, i);
        // A ? is joined only when the word with it is a keyword, so Same? scans as one CONDITION
        // while X? gives NAME X and an illegal ?.
        if (text.startsWith("?", i) && keywords.containsKey(word + "?")) word = text.substring(start, ++i);
        Integer key = (Integer) keywords.get(word);
        // Only a CONDITION keeps its word as value, so that doConditional can pick the test.
        if (key == null) add(sym.NAME, word, line, start);
        else add(key.intValue(), key.intValue() == sym.CONDITION ? word : null, line, start);
      } else if (CHARACTERS.indexOf(c) >= 0) {
        i++;
        add(CHARACTERS.indexOf(c) + 2, null, line, start);
      } else {
        // Illegal characters are reported and skipped without a token, and they never reach
        // DrawSpace.syntaxError.
        System.err.println("Illegal character '" + c + "' in line " + line);
        i++;
      }
    }
    // The closing EOL ends the last statement, and it also means tokens is never empty, which
    // tomScan relies on for the EOF line.
    if (lastSym() != sym.EOL) add(sym.EOL, null, line, text.length());
  }

  void add(int s, Object value, int line, int start) {
    tokens.addElement(new Token(s, value, line, start));
  }

  int lastSym() {
    return tokens.isEmpty() ? -1 : ((Token) tokens.lastElement()).sym;
  }

  Token token(int i) {
    return (Token) tokens.elementAt(i);
  }

  /** The next token, a new Symbol every time. */
  public Symbol tomScan() {
    if (pos >= tokens.size()) {
      // Past the end, every call gives a fresh EOF carrying the last token's line.
      int line = token(tokens.size() - 1).line;
      return new Symbol(sym.EOF, line, line, null);
    }
    Token t = token(pos);
    int s = t.sym;
    // Checked at hand-out, not at scan time, so a name becomes COMMANDNAME only once its Command
    // has been saved.
    if (s == sym.NAME && commands.containsKey(t.value)) s = sym.COMMANDNAME;
    // A } becomes END only when it closes a running Repeat; the } of a condition block stays
    // RBRACE.
    for (int i = 0; s == sym.RBRACE && i < loops.size(); i++) {
      if (((Loop) loops.elementAt(i)).close == pos) s = sym.END;
    }
    pos++;
    // A new Symbol each time, because pos moves back when a loop hands out the same tokens again.
    return new Symbol(s, t.line, t.line, t.value);
  }

  /**
   * The index of the } that closes the block starting at token i. Going on after a block means
   * going on two tokens past it, past the line end of its } line.
   */
  int blockEnd(int i) {
    // Each { raises depth and each } lowers it, stopping when depth reaches 0; a } met before any
    // { stops at once, and with no match the scan stops at the last token, the final EOL.
    int depth = 0;
    for (; i < tokens.size() - 1; i++) {
      if (token(i).sym == sym.LBRACE) depth++;
      if (token(i).sym == sym.RBRACE && --depth <= 0) break;
    }
    return i;
  }

  //////////////////////////////////////////////////
  // Variables
  //////////////////////////////////////////////////

  Hashtable scope() {
    // Inside a call this is the variable table of the call on top of calls; otherwise it is the
    // globals.
    return calls.empty() ? variables : ((codeBlock) calls.peek()).variables;
  }

  public int getVariable(String name) {
    Integer v = (Integer) scope().get(name);
    // Names unset in the call fall back to the globals, and names unset everywhere read 0.
    // setVariable writes only to the current scope, so a Set in a call makes a local and leaves
    // the global alone.
    if (v == null) v = (Integer) variables.get(name);
    return v == null ? 0 : v.intValue();
  }

  public void setVariable(String name, Integer v) {
    scope().put(name, v);
  }

  /**
   * The tables are static, so without this a run would see the variables and blocks of an earlier
   * run.
   */
  public void cleanTables() {
    variables.clear();
    commands.clear();
    functions.clear();
    calls.clear();
  }

  //////////////////////////////////////////////////
  // Blocks
  //////////////////////////////////////////////////

  public void doRepeat(boolean end, String name, Integer from, Integer to, DrawSpace ds) {
    if (!end) {
      setVariable(name, from);
      Loop l = new Loop();
      l.name = name;
      l.to = to.intValue();
      // Direction comes from the bounds: Repeat X 4 1 steps -1, and equal bounds step +1 and run
      // once.
      l.step = from.intValue() > l.to ? -1 : 1;
      // start is the next token index when the loop begins, the point each new round returns to;
      // close marks the } that tomScan will hand out as END.
      l.start = pos;
      l.close = blockEnd(pos);
      loops.push(l);
      return;
    }
    Loop l = (Loop) loops.peek();
    // After each round the variable moves one step, and the body runs again while it has not
    // passed to; Repeat X 1 4 runs with 1..4 and leaves X at 5.
    int v = getVariable(l.name) + l.step;
    setVariable(l.name, new Integer(v));
    if (l.step > 0 ? v <= l.to : v >= l.to) pos = l.start;
    else loops.pop();
  }

  public void doBreak() {
    // Leaves the innermost loop with its variable as it stands; outside any loop Break does
    // nothing.
    if (!loops.empty()) pos = ((Loop) loops.pop()).close + 2;
  }

  public void doConditional(String word, Integer a, Integer b, DrawSpace ds) {
    int c = a.compareTo(b);
    // Any word but the first three is taken as NotSmaller?, a >= b.
    boolean run = word.equals("Same?") ? c == 0
        : word.equals("NotSame?") ? c != 0
        : word.equals("Smaller?") ? c < 0
        : c >= 0;
    // A true test just carries on, and the block's } then reaches the parser as RBRACE.
    if (!run) pos = blockEnd(pos) + 2;
  }

  //////////////////////////////////////////////////
  // Commands and Numbers
  //////////////////////////////////////////////////

  public void saveCommand(Vector names, DrawSpace ds) {
    save(commands, names, ds);
  }

  public void saveFunction(Vector names, DrawSpace ds) {
    save(functions, names, ds);
  }

  void save(Hashtable table, Vector names, DrawSpace ds) {
    int close = blockEnd(pos);
    // The saved text runs from the { through the one-character }, hence start + 1, so a call
    // parses only the block.
    String block = text.substring(token(pos).start, token(close).start + 1);
    // Keyed by the first name, the block's own; saving the same name again replaces the entry. The
    // names are copied into a new Vector.
    table.put(names.elementAt(0), new codeBlock(new Vector(names), block, ds));
    // Steps over the body, so defining a block does not run it.
    pos = close + 2;
  }

  public void pushCodeBlock(codeBlock cb) {
    calls.push(cb);
  }

  public void runCommand(String name, Vector args) throws Exception {
    // Any value a Command's block gives is dropped.
    run((codeBlock) commands.get(name), args);
  }

  public int runFunction(String name, Vector args) throws Exception {
    codeBlock saved = (codeBlock) functions.get(name);
    // An unsaved Number gives 0.
    return saved == null ? 0 : run(saved, args);
  }

  /** Runs a saved block on a new parser, as a call with its parameters bound to args. */
  int run(codeBlock saved, Vector args) throws Exception {
    // Every call gets its own variables from call, so recursion such as <Fact (N - 1)> keeps one N
    // per level.
    codeBlock call = saved.call(args);
    parser p = new parser();
    p.setParseString(call.text);
    p.setDrawSpace(call.ds);
    p.setCodeBlock(call);
    try {
      p.parse();
    } finally {
      // Popping in finally keeps calls balanced even when the parse throws, so scope() is the
      // caller's again.
      calls.pop();
    }
    return p.getValue();
  }
}
