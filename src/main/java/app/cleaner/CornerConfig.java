/*
 * Deprecated setters that write the four edge treatments and four corner treatments inherited from
 * ShapeState. Each value can be set on its own, all four sides or corners can be set to one value,
 * or all four can be set in a fixed order. Nothing here checks for null, so a null argument is
 * stored as is.
 */
package app.cleaner;

@Deprecated
public class CornerConfig extends ShapeState {
	/**
	 * Assigns the one EdgeTreatment instance to all four edges, so every edge refers to the same
	 * object rather than to a copy.
	 */
	@Deprecated
	public void setAllEdges(EdgeTreatment edgeTreatment) {
		this.topEdge = edgeTreatment;
		this.rightEdge = edgeTreatment;
		this.bottomEdge = edgeTreatment;
		this.leftEdge = edgeTreatment;
	}
	/**
	 * The single-side setters change only their own field and leave the other three edges as they
	 * were.
	 */
	@Deprecated
	public void setLeftEdge(EdgeTreatment edgeTreatment) {
		this.leftEdge = edgeTreatment;
	}
	@Deprecated
	public void setTopEdge(EdgeTreatment edgeTreatment) {
		this.topEdge = edgeTreatment;
	}
	@Deprecated
	public void setBottomEdge(EdgeTreatment edgeTreatment) {
		this.bottomEdge = edgeTreatment;
	}
	@Deprecated
	public void setRightEdge(EdgeTreatment edgeTreatment) {
		this.rightEdge = edgeTreatment;
	}
	/**
	 * The single-corner setters likewise change only the named corner and leave the other three
	 * untouched.
	 */
	@Deprecated
	public void setBottomLeftCorner(CornerTreatment cornerTreatment) {
		this.bottomLeftCorner = cornerTreatment;
	}
	@Deprecated
	public void setBottomRightCorner(CornerTreatment cornerTreatment) {
		this.bottomRightCorner = cornerTreatment;
	}
	@Deprecated
	public void setTopLeftCorner(CornerTreatment cornerTreatment) {
		this.topLeftCorner = cornerTreatment;
	}
	@Deprecated
	public void setTopRightCorner(CornerTreatment cornerTreatment) {
		this.topRightCorner = cornerTreatment;
	}
	/**
	 * Shares one object the same way setAllEdges does: all four corners end up referring to the
	 * single CornerTreatment passed in.
	 */
	@Deprecated
	public void setAllCorners(CornerTreatment cornerTreatment) {
		this.topLeftCorner = cornerTreatment;
		this.topRightCorner = cornerTreatment;
		this.bottomRightCorner = cornerTreatment;
		this.bottomLeftCorner = cornerTreatment;
	}
	/**
	 * Sets the edge treatments for top, right, bottom, and left edges in that order.
	 */
	@Deprecated
	public void setEdges(EdgeTreatment top, EdgeTreatment right, EdgeTreatment bottom,
			EdgeTreatment left) {
		this.topEdge = top;
		this.rightEdge = right;
		this.bottomEdge = bottom;
		this.leftEdge = left;
	}
	/**
	 * Sets the corner treatments for top left, top right, bottom right, and bottom left corners in
	 * that order.
	 */
	@Deprecated
	public void setCorners(
			CornerTreatment topLeftCorner,
			CornerTreatment topRightCorner,
			CornerTreatment bottomRightCorner,
			CornerTreatment bottomLeftCorner) {
		this.topLeftCorner = topLeftCorner;
		this.topRightCorner = topRightCorner;
		this.bottomRightCorner = bottomRightCorner;
		this.bottomLeftCorner = bottomLeftCorner;
	}
}
