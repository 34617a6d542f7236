package ui.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import geom.Shape;

public class StateNode extends LayoutNode {

  private List frames; // snapshot of the frame stack
  private Shape sheet;
  private int startOffset;
  private int endOffset;
  private boolean visible;
  private int level;


  /**
   * Start and end are stored as given, with no check of their order.
   */
  public StateNode(Stack stack, tree.ParentNode parentNodeArg, Shape style, int start, int end, boolean v, int lev) {
    super(parentNodeArg);
    // Read-only copy of the stack, unaffected by later changes to the caller's stack.
    frames = Collections.unmodifiableList(new ArrayList(stack));
    sheet = style;
    startOffset = start;
    endOffset = end;
    visible = v;
    level = lev;
  }

}
