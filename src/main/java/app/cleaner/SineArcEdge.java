package app.cleaner;

/**
 * The angle field starts at -1 and only the deprecated constructor sets it. drawEdge reads its
 * angle parameter instead.
 */
public class SineArcEdge extends EdgeTreatment {
	public float angle = -1;
	
	@Deprecated
	public SineArcEdge(float s) {
		this.angle = s;
	}
	
	public SineArcEdge() {
	}
	
	
	// Begins at (0, radius * interpolation), then draws a straight line to the point set by the angle.
	@Override
	public void drawEdge(
			ShapePath cornerPath,
			float angle,
			float interpolation,
			float radius) {
		
		float sweepAngle = 180 - angle;
		cornerPath.start(0, radius * interpolation, 180, sweepAngle);
		
		// Example: angle 30, radius 10 and interpolation 1 give x 5 and y about 8.66.
		float x = (float) (Math.sin(Math.toRadians(angle)) * radius * interpolation);
		float y = (float) (Math.sin(Math.toRadians(90 - angle)) * radius * interpolation);
		cornerPath.lineTo(x, y);
	}
}
