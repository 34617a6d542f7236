package ui.layout;

import geom.Shape;

public class StyledNode extends LayoutNode {
  private Shape sheet;
  private geom.Transform font;

  /**
   * Shape and transform are stored as given; only the parent reaches LayoutNode.
   */
  public StyledNode(tree.ParentNode p, Shape s, geom.Transform f)   {
    super(p);
    sheet = s;
    font = f;
  }

}
