import java.util.Stack;
import java.util.Vector;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

//////////////////////////////////////////////////
// Actions
//////////////////////////////////////////////////

/** 
  * The generated parser's action block. This contains code
  * that was embedded within the Drawscript CUP specification.
  */
class CUP$parser$actions {

  //////////////////////////////////////////////////
  // Members
  //////////////////////////////////////////////////

  /** The drawspace on which the Drawscript commands are executed */
  public DrawSpace ds;
  
  /** A vector that holds names in the course of building a list of them */
  public Vector names = new Vector();

  /** A vector that holds numbers in the course of building a list of them */
  public Vector numbers = new Vector();

  /** A vector that has no members for when functions are called without arguments */
  public Vector emptyVector = new Vector();

  //////////////////////////////////////////////////
  // Methods
  //////////////////////////////////////////////////

  /** 
    * Invoked by the LALR parsing engine to execute the action found at 
    * <code>int_act_num</code> location in the internal parse table.
    * The action symbols involved in the action (if any) are found by this
    * method on <code>stack</code> at the position <code>top-i</code>, where
    * <code>i</code> is the index of a symbol in a right hand side of a production.
    * If an action wants to access any of these symbols, it may do so by accessing
    * <code>stack.elementAt(top)</code> and referencing items downward.
    * @param int_act_num an internal action number identifying the action to perform.
    * @param parser a reference to the parser doing this action.
    * @param stack the current parse stack.
    * @param top the index on the stack of the current top symbol in the parse.
    * @return a Symbol representing the symbol resulting from performing this action.
    */
  public final Symbol CUP$parser$do_action(
    int int_act_num, 
    lr_parser parser, 
    Stack stack,
    int top
  ) throws Exception {
    /* local variable declarations */
    Symbol CUP$parser$result;
    // For an n-symbol production, each case reads its right-hand side from stack positions
    // top-(n-1) through top and returns a new Symbol. Nothing is popped or pushed here. For
    // example, drawLine in case 17 reads five symbols from top-4 to top.


	/* select the action based on the action number */
	switch (int_act_num)
	{
			/* Reduce a non-terminal */

			case 0: 
				{
					// The first Symbol argument is the index of the nonterminal being built. Its
					// span runs from the left position of the first right-hand symbol to the right
					// position of the last. Here the two symbols sit at top-1 and top.
					Symbol RESULT =new Symbol(1, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, (Object)null);
					return RESULT;
				}

			/* Accept the parse */

			case 1: 
				{
					Object RESULT = null;
				Object result = (Object)(((Symbol)stack.elementAt(top-1)).value);
				RESULT = result;
				// This case accepts the input. It returns the start symbol (index 0) carrying the
				// value of the symbol at top-1, and done_parsing stops the parser loop.
				CUP$parser$result = new Symbol(0, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
			/* Accept the ACCEPT symbol */
					parser.done_parsing();
					return CUP$parser$result;

			}

			/* Reduce a non-terminal */

			case 2: 
				{
					Symbol RESULT =new Symbol(1, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, (Object)null);
					return RESULT;
				}

			/* Reduce a non-terminal */

			case 3: 
				{
					Symbol RESULT =new Symbol(1, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, (Object)null);
					return RESULT;
				}

			/* Reduce a non-terminal */

			case 4: 
				{
					Symbol RESULT =new Symbol(1, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, (Object)null);
					return RESULT;
				}

			/* Reduce a non-terminal */

			case 5: 
				{
					Object RESULT = null;
				String vn = (String)(((Symbol)stack.elementAt(top-1)).value);
				// The cast fails with ClassCastException if the value is not an Integer. Cases 31
				// to 42 always produce Integer values for expressions.
				Integer ex = (Integer)(((Symbol)stack.elementAt(top)).value);
				((parser) parser).yyScan.setVariable(vn, ex);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 6: 
				{
					Object RESULT = null;
				String cn = (String)(((Symbol)stack.elementAt(top-3)).value);
				Integer ex = (Integer)(((Symbol)stack.elementAt(top)).value);
					ds.setConnector(cn, numbers, ex);
					// numbers is shared by every argument list, so each action that consumes it
					// clears it right after the call. A leftover value would otherwise become the
					// first argument of the next command or function.
					numbers.removeAllElements();
				// This production has six symbols, so the span starts at top-5 even though the
				// name is read from top-3.
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 7: 
				{
					Object RESULT = null;
				Integer cxx = (Integer)(((Symbol)stack.elementAt(top-3)).value);
				Integer cyy = (Integer)(((Symbol)stack.elementAt(top-2)).value);
				Integer grey = (Integer)(((Symbol)stack.elementAt(top)).value);
				ds.setDot(cxx, cyy, grey);  
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 8: 
				{
					Object RESULT = null;
				String vn = (String)(((Symbol)stack.elementAt(top-2)).value);
				Integer from = (Integer)(((Symbol)stack.elementAt(top-1)).value);
				Integer to = (Integer)(((Symbol)stack.elementAt(top)).value);
				((parser) parser).yyScan.doRepeat(false, vn, from, to, ds);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 9: 
				{
					Object RESULT = null;
				((parser) parser).yyScan.doRepeat(true, "", 0, 0, ds);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 10: 
				{
					Object RESULT = null;
				String word = (String)(((Symbol)stack.elementAt(top-2)).value);
				Integer a = (Integer)(((Symbol)stack.elementAt(top-1)).value);
				Integer b = (Integer)(((Symbol)stack.elementAt(top)).value);
				((parser) parser).yyScan.doConditional(word, a,b, ds);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 11: 
				{
					Object RESULT = null;
				String cn = (String)(((Symbol)stack.elementAt(top-1)).value);
				((parser) parser).yyScan.runCommand(cn, numbers);
				numbers.removeAllElements();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 12: 
				{
					Object RESULT = null;
				String cn = (String)(((Symbol)stack.elementAt(top)).value);
				// Only names is cleared before this call; numbers is left as it is.
				names.removeAllElements();
				((parser) parser).yyScan.runCommand(cn, emptyVector);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 13: 
				{
					Object RESULT = null;
					((parser) parser).yyScan.saveCommand(names, ds);
					// names is reused for the next definition, so it is emptied once the save call
					// has returned.
					names.removeAllElements();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 14: 
				{
					Object RESULT = null;
					((parser) parser).yyScan.saveFunction(names, ds);
					names.removeAllElements();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 15: 
				{
					Object RESULT = null;
				Integer num = (Integer)(((Symbol)stack.elementAt(top)).value);
				ds.setPaper(num);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 16: 
				{
					Object RESULT = null;
				Integer num = (Integer)(((Symbol)stack.elementAt(top)).value);
				ds.setPen(num);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 17: 
				{
					Object RESULT = null;
				Integer p1xx = (Integer)(((Symbol)stack.elementAt(top-3)).value);
				Integer p1yy = (Integer)(((Symbol)stack.elementAt(top-2)).value);
				Integer p2xx = (Integer)(((Symbol)stack.elementAt(top-1)).value);
				Integer p2yy = (Integer)(((Symbol)stack.elementAt(top)).value);
				ds.drawLine(p1xx, p1yy, p2xx, p2yy);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 18: 
				{
					Object RESULT = null;
					ds.setAntialias();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 19: 
				{
					Object RESULT = null;
					ds.setAlias();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 20: 
				{
					Object RESULT = null;
					((parser) parser).yyScan.doBreak();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 21: 
				{
					Object RESULT = null;
				String filename = (String)(((Symbol)stack.elementAt(top)).value);
					ds.doLoad(filename);
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 22: 
				{
					Object RESULT = null;
				// The value is stored on the parser and done_parsing is called, so the parse loop
				// ends after this reduction instead of continuing to the accept action.
				Integer ex = (Integer)(((Symbol)stack.elementAt(top)).value);
					((parser) parser).value = ex;
					((parser) parser).done_parsing();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 23: 
				{
					Object RESULT = null;
				String fname = (String)(((Symbol)stack.elementAt(top-2)).value);
					// A connector name takes precedence over a function of the same name. The
					// value returned is dropped here, unlike the expression form in case 34.
					if (ds.hasConnector(fname))	{
						ds.getConnector(fname, numbers);
					} else {
						((parser) parser).yyScan.runFunction(fname, numbers);
					}
					// Clearing happens only after the call returns, so the callee sees the full
					// list. A callee that needs the values later must copy them, since the same
					// Vector is refilled for the next call.
					numbers.removeAllElements();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 24: 
				{
					Object RESULT = null;
				String fname = (String)(((Symbol)stack.elementAt(top-1)).value);
					if (ds.hasConnector(fname)) {
						// emptyVector is passed by reference to every zero-argument call and is
						// never cleared here. Callees must not add to it, or later empty calls
						// would receive those elements.
						ds.getConnector(fname, emptyVector);
					} else {
						((parser) parser).yyScan.runFunction(fname, emptyVector);
					}
					// numbers is emptied even though no arguments were gathered, so nothing
					// collected earlier reaches a later call.
					numbers.removeAllElements();
				CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 25: 
				{
					CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, (Object)null);
					return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 26: 
				{
					CUP$parser$result = new Symbol(2, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, (Object)null);
					return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 27: 
				{
					Object RESULT = null;
				Integer num = (Integer)(((Symbol)stack.elementAt(top)).value);
					numbers.addElement(num);
				CUP$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 28: 
				{
					Object RESULT = null;
				Integer num = (Integer)(((Symbol)stack.elementAt(top)).value);
					// The list is left-recursive, so each new number is appended after the earlier
					// ones: 1 2 3 yields [1, 2, 3].
					numbers.addElement(num);
				CUP$parser$result = new Symbol(3, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 29: 
				{
					Object RESULT = null;
				String name = (String)(((Symbol)stack.elementAt(top)).value);
					names.addElement(name);
				CUP$parser$result = new Symbol(4, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 30: 
				{
					Object RESULT = null;
				String name = (String)(((Symbol)stack.elementAt(top)).value);
					// Names build up in source order the same way as numbers.
					names.addElement(name);
				CUP$parser$result = new Symbol(4, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 31: 
				{
					Object RESULT = null;
				Integer num = (Integer)(((Symbol)stack.elementAt(top)).value);
					RESULT = ( num );
				CUP$parser$result = new Symbol(6, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 32: 
				{
					Object RESULT = null;
				String vn = (String)(((Symbol)stack.elementAt(top)).value);
					parser p = (parser) parser;
					RESULT = new Integer(p.yyScan.getVariable(vn));
				CUP$parser$result = new Symbol(6, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 33: 
				{
					Object RESULT = null;
				Integer e = (Integer)(((Symbol)stack.elementAt(top-1)).value);
					RESULT = ( e );
				CUP$parser$result = new Symbol(6, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 34: 
				{
					Object RESULT = null;
				String fname = (String)(((Symbol)stack.elementAt(top-2)).value);
				Integer res;
					// This uses the same lookup order as the statement call, but the returned int
					// becomes this term's value.
					if (ds.hasConnector(fname)) {
						res = new Integer(ds.getConnector(fname, numbers));
					} else {
					 	parser p = (parser) parser;
						res = new Integer(p.yyScan.runFunction(fname, numbers));
					}
					numbers.removeAllElements();
					RESULT = res;
				CUP$parser$result = new Symbol(6, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 35: 
				{
					Object RESULT = null;
				String fname = (String)(((Symbol)stack.elementAt(top-1)).value);
				Integer res;
					if (ds.hasConnector(fname)) {
						res = new Integer(ds.getConnector(fname, emptyVector));
					} else {
						parser p = (parser) parser;
						res = new Integer(p.yyScan.runFunction(fname, emptyVector));
					}
					numbers.removeAllElements();
					RESULT = res;
				CUP$parser$result = new Symbol(6, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 36: 
				{
					Object RESULT = null;
				Integer cxx = (Integer)(((Symbol)stack.elementAt(top-2)).value);
				Integer cyy = (Integer)(((Symbol)stack.elementAt(top-1)).value);
				Integer res = new Integer(ds.getDot(cxx.intValue(), cyy.intValue()));
					RESULT = res;
				CUP$parser$result = new Symbol(6, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 37: 
				{
					Object RESULT = null;
				Integer v1 = (Integer)(((Symbol)stack.elementAt(top)).value);
					RESULT = new Integer(v1.intValue());
				CUP$parser$result = new Symbol(5, ((Symbol)stack.elementAt(top)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 38: 
				{
					Object RESULT = null;
				Integer v1i = (Integer)(((Symbol)stack.elementAt(top-2)).value);
				Integer v2i = (Integer)(((Symbol)stack.elementAt(top)).value);
					// int arithmetic wraps on overflow: 2147483647 + 1 gives -2147483648. The same
					// holds for subtraction and multiplication.
					RESULT = new Integer(v1i.intValue() + v2i.intValue()); 
				CUP$parser$result = new Symbol(5, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 39: 
				{
					Object RESULT = null;
				Integer v1i = (Integer)(((Symbol)stack.elementAt(top-2)).value);
				Integer v2i = (Integer)(((Symbol)stack.elementAt(top)).value);
					RESULT = new Integer(v1i.intValue() - v2i.intValue()); 
				CUP$parser$result = new Symbol(5, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 40: 
				{
					Object RESULT = null;
				Integer v1i = (Integer)(((Symbol)stack.elementAt(top-2)).value);
				Integer v2i = (Integer)(((Symbol)stack.elementAt(top)).value);
					RESULT = new Integer(v1i.intValue() * v2i.intValue()); 
				CUP$parser$result = new Symbol(5, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 41: 
				{
					Object RESULT = null;
				Integer v1i = (Integer)(((Symbol)stack.elementAt(top-2)).value);
				Integer v2i = (Integer)(((Symbol)stack.elementAt(top)).value);
					// Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3. A
					// zero divisor throws ArithmeticException out of do_action and ends the parse.
					RESULT = new Integer(v1i.intValue() / v2i.intValue()); 
				CUP$parser$result = new Symbol(5, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* Reduce a non-terminal */

			case 42: 
				{
					Object RESULT = null;
				Integer v1i = (Integer)(((Symbol)stack.elementAt(top)).value);
					// Negating -2147483648 yields -2147483648 again, because the int range has no
					// positive counterpart for it.
					RESULT = new Integer(-v1i.intValue());
				CUP$parser$result = new Symbol(5, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top)).right, RESULT);
				return CUP$parser$result;
				}

			/* . . . . . .*/
			default:
				// This is reached only if the parse tables name an action number outside 0 to 42.
				throw new Exception(
				   "Invalid action number found in internal parse table");
		}
	    }

}
