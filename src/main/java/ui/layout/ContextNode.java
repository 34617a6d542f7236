package ui.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import dom.FormElement;
import dom.LayoutOptions;
import dom.Tag;

public class ContextNode extends LayoutNode {

  private final List frames; // snapshot of the frame stack
  private final Tag resolver;
  private final geom.Transform font;
  private final forms.FormWrapper wrapper;
  private final LayoutOptions options;
  private final boolean enabled;

  public ContextNode(Stack stack, tree.ParentNode parentNode, geom.Transform frameFont, FormElement frameForm, Tag documentResolver, LayoutOptions options,
      boolean pointTextMode) {
    super(parentNode);
    // The stack is copied, so later pushes and pops on the caller's stack leave this node
    // unchanged. The copy is read-only.
    frames = Collections.unmodifiableList(new ArrayList(stack));
    resolver = documentResolver;
    font = frameFont;
    // Each node wraps the given form in a new FormWrapper.
    wrapper = new forms.FormWrapper(frameForm);
    this.options = options;
    enabled = pointTextMode;
  }

}
