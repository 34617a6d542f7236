package ui.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import fonts.ShapingFont;

import geom.Point;

import dom.Tag;
import dom.TextRun;

import glyphs.GlyphRange;
import metrics.FixedPoint;
import tree.Frame;

/**
 * Measures a text run and builds the line segments used to draw it.
 */
public class TextMeasure extends LayoutNode {
  /**
   * Computed lazily: a null text and a NaN width mean not yet computed.
   */
  private String text = null;
  private float width = Float.NaN;

  private final TextRun node;
  private final List frames;     // snapshot of the frame stack
  private final geom.Transform resolvedFont;
  private final geom.Transform font;

  public TextMeasure(TextRun nd, tree.ParentNode parent, geom.Transform resolvedFont, Stack frames) {
    super(parent);
    node = nd;
    // resolvedFont combines the given transform with the parent's through concat; font keeps the
    // given transform alone.
    this.resolvedFont = resolvedFont.concat(parent.transform());
    this.font = resolvedFont;
    this.frames = Collections.unmodifiableList(new ArrayList(frames));
  }

  /**
   * Returns the length of a horizontal segment of the given advance after the resolved transform is applied.
   */
  private float measureWidth(float advance) {
    // Both ends go through resolvedFont before the length is taken, so its scaling or rotation is
    // included.
    Point cntrLeft = new Point(0, 0, 1f), cntrRight = new Point(advance, 0, 1f);
    return new geom.Segment(cntrLeft, cntrRight).transformed(resolvedFont).length();
  }

  /**
   * Computes the width of a run, either as a whole or as the sum of its single-character runs.
   */
  private float measureRun(TextRun node, boolean endInclusiveCount) {
    resolveStyle();
    // True measures the run as one piece. False sums the single-character pieces, so letter
    // spacing is added once per character.
    if (endInclusiveCount) {
      float[] a = glyphAdvances(node);
      // Computed in double, then narrowed. For example, advance 0.5, size 10, letter spacing 1, no
      // word spacing and scale 100 give (5 + 1 + 0) * 1 = 6.
      return (float) (((double) a[0] * style.fontSize() + style.letterSpacing() + a[1]) * style.horizontalScale() / 100.0);
    }
    // loop over single-character runs and add up their widths:
    TextRun[] chars = splitIntoChars(node);
    float sum = 0;
    for (TextRun charNode : chars) {
      sum += measureRun(charNode, true);
    }
    return sum;
  }

  /**
   * Builds the segment at height {@code top} spanning the run width, less the trailing letter spacing
   * and, after a trailing space, the word spacing.
   */
  private geom.Segment lineSegment(float top) {
    resolveStyle();
    String s = node.sourceText();
    // For example, width 60, letter spacing 1, word spacing 3 and scale 50 with a trailing space
    // give 60 - (1 + 3) * 0.5 = 58. Empty text skips the space check.
    float w = getWidth() - (style.letterSpacing() + ((s.length() > 0 && s.charAt(s.length()-1) == ' ') ? style.wordSpacing() : 0)) * (style.horizontalScale() / 100.0F);
    Point start = new Point(0, top, 1F);
    Point  end = new Point(w,  top, 1F);
    return new geom.Segment(start, end);
  }

  /**
   * Returns the advance of a space character, falling back to the default glyph's advance,
   * with letter and word spacing added and the horizontal scale applied.
   */
  private float spaceAdvance() {
    resolveStyle();
    // A zero advance for the space falls back to the default glyph's advance.
    int i = style.font().charAdvance(32); // space character
    return (FixedPoint.toFloat(i == 0 ? style.font().defaultGlyph().advance() : i) * style.fontSize() + style.letterSpacing() + style.wordSpacing()) * style.horizontalScale() / 100.0F;
  }

  /**
   * Returns the advance of a run and, as trailing entry, the word spacing when the run is a single space.
   */
  private float[] glyphAdvances(TextRun startNode) {
    resolveStyle();
    // Word spacing is added only when the text is exactly one space.
    float[] width = { FixedPoint.toFloat(style.font().runAdvance(startNode)), " ".equals(startNode.text()) ? style.wordSpacing() : 0 };
    return width;
  }

  /**
   * Splits a run into one run per glyph when the font shapes glyphs, otherwise into one run per character.
   */
  private TextRun[] splitIntoChars(TextRun expanded) {
    resolveStyle();
    // Glyph runs are built from each glyph's text without the run's properties. Character runs
    // keep them.
    if (style.font() instanceof ShapingFont)
    {
      List list = new ArrayList();
      GlyphRange dg = style.font().glyphs(expanded);
      for (int i = dg.start; i < dg.end; i++) {
        TextRun charNode = new TextRun(style.font().textOf(dg.glyphAt(i)));
        list.add(charNode);
      }
      return (TextRun[]) list.toArray(new TextRun[list.size()]);
    } else {
      String unmodified = expanded.text();
      int len = unmodified.length();
      TextRun[] chars = new TextRun[len];
      // Splits by char index, so a surrogate pair becomes two runs.
      for (int  i = 0; i < len; ++i) {
        chars[i] = new TextRun(unmodified.substring(i, i+1), expanded.properties());
      }
      return chars;
    }
  }

  public geom.Segment positionedSegment() {
    resolveStyle();
    // Built at the style's baseline, then mapped through resolvedFont.
    return lineSegment(style.baseline() + 0).transformed(resolvedFont);
  }

  public float measuredWidth() {
    return measureWidth(spaceAdvance());
  }

  public String getText() {
    resolveStyle();
    // Cached after the first call. The frame snapshot never changes, so isReversed stays the same.
    if (text == null) {
      GlyphRange dg = style.font().glyphs(node);
      if (!isReversed()) {
        text = dg.textBetween(dg.start, dg.end);
      } else { 
        final StringBuilder sb = new StringBuilder(dg.end - dg.start);
        // Reversed text appends glyphs from last to first.
        for (int i = dg.end - 1; i >= dg.start; --i) {
          sb.append(dg.glyphAt(i).toText());
        }
        text = sb.toString();
      }
    }
    return text;
  }

  public float getWidth() {
    // Measured once, as the sum of per-character widths.
    if (Float.isNaN(width)) width = measureRun(node, false);
    return width;
  }

  /**
   * Tells if the text is to appear in reverse when painted.
   */
  public boolean isReversed() {
    // Any REVERSE frame in the snapshot reverses the text. Null entries are skipped, and an empty
    // snapshot gives false.
    for (Iterator iter = frames.iterator(); iter.hasNext();) {
      Frame f = (Frame)iter.next();
      if (f != null && Tag.REVERSE.equals(f.tag())) return true;
    }
    return false;
  }

}
