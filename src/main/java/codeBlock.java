/*
 * Saved blocks and their calls: call makes a new codeBlock that shares names, text and DrawSpace
 * but has a fresh variable table of parameter bindings, which the scanner reads through its call
 * stack.
 */
import java.util.Hashtable;
import java.util.Vector;

/**
 * A saved Command or Number: its name followed by its parameter names, the text of its block and
 * the DrawSpace it draws on. A call of it also holds the call's own variables.
 */
public class codeBlock {
  public Vector names;
  public String text;
  public DrawSpace ds;
  public Hashtable variables = new Hashtable();

  public codeBlock(Vector names, String text, DrawSpace ds) {
    this.names = names;
    this.text = text;
    this.ds = ds;
  }

  /** A call of this block, its parameters bound to args: missing ones 0, extra ones dropped. */
  public codeBlock call(Vector args) {
    codeBlock c = new codeBlock(names, text, ds);
    for (int i = 1; i < names.size(); i++) {
      // names[0] is the block's name, so parameter i takes args[i - 1]; Box L B called with 20 30
      // 99 gets L = 20 and B = 30, and called with 50 gets L = 50 and B = 0.
      c.variables.put(names.elementAt(i), i <= args.size() ? args.elementAt(i - 1) : new Integer(0));
    }
    return c;
  }
}
