/*
 * Animates a particle burst for a badge. The animator runs a phase from 0 to 1.4 over 300 ms, and
 * the constructor turns a 15×15 grid of colours sampled from the badge bitmap into particles with
 * random arcs, sizes and timing. The view calls drawParticles while drawing. Each call moves every
 * particle to the current animated value, paints the visible ones and posts an invalidate over an
 * enlarged rectangle, so frames continue until the animator stops. The radius fields are static,
 * so each construction overwrites them for all instances.
 */
package cn.bingoogolapple.badgeview;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ExplosionAnimator extends ValueAnimator {

    public static final int DURATION = 300;
    private static float smallRadius;

    private static float largeRadius;
    private static float tinyRadius;
    private static float spread;

    private static final Interpolator INTERPOLATOR = new AccelerateInterpolator(0.6f);
    private static final float MAX_PHASE = 1.4f;
    /**
     * Invalidation extends three badge sizes on each side, so a 20 px badge spanning 100 to 120
     * horizontally repaints from 40 to 180.
     */
    private static final int EXPAND_FACTOR = 3;


    public class Particle {
        /**
         * Alpha falls linearly from 1 to 0 over the last 30% of a particle's active window; at
         * relative time 0.85 it is 0.5.
         */
        public static final float FADE_OUT_RATIO = 0.3f;

        public float x;
        public float y;
        public float radius;
        public int color;

        public float alpha;
        public float startX;
        public float startY;

        // the upward offset follows a parabola: curvature*x^2 + peakFactor*x,
        // with peakFactor = 4*height/span and curvature = -peakFactor/span
        public float jumpHeight;
        public float jumpSpan;
        public float peakFactor;//determine the position of the peak
        public float curvature;//determine the trajectory deviation

        // control the animation start and end frame
        public float startDelay;
        public float fadeDelay;
        public float maxRadius;

        private Particle() {}

        /**
         * Trace for factor 0.7 with startDelay 0.1 and fadeDelay 0.2: normalized time 0.5 lies
         * inside the active window 0.1 to 0.8, relative time is 0.4/0.7 ≈ 0.571, phase is 0.8 and
         * alpha stays 1.
         */
        public void update(float factor) {
            float normalTime = factor / MAX_PHASE;

            if (normalTime < startDelay || normalTime > 1 - fadeDelay) {
                alpha = 0;
                return;
            }

            float durationAlpha = 0;

            float relativeTime = (normalTime - startDelay) / (1 - startDelay - fadeDelay);

            float phase = MAX_PHASE * relativeTime;

            if(relativeTime >= (1 - FADE_OUT_RATIO)) {
                durationAlpha = (relativeTime - (1-FADE_OUT_RATIO)) / FADE_OUT_RATIO;
            }
            alpha = 1 - durationAlpha;

            float xProgress = jumpSpan * phase;
            x = startX + xProgress;
            // With curvature = -peakFactor/span this equals startY - peakFactor*xProgress*(1 -
            // xProgress/span). For height 10 and span 20 the particle is 10 px above its start at
            // xProgress 10, back at start at 20, and below it beyond that. A negative span mirrors
            // the arc to the left.
            y = (float) (startY - curvature*Math.pow(xProgress, 2)) - peakFactor*xProgress;
            // Radius moves linearly from smallRadius toward maxRadius and overshoots to 1.4 times
            // the difference, so particles whose maxRadius is below smallRadius shrink.
            radius = smallRadius + (maxRadius - smallRadius) * phase;
        }
    }

    private Particle[] particles;

    private Paint paint;
    private Rect badgeBounds;
    private BGADragBadgeView badgeView;
    private Rect invalidateBounds;

    public ExplosionAnimator(BGADragBadgeView badgeView, Rect boundsRect, Bitmap bitmap) {
        setFloatValues(0, MAX_PHASE);
        setDuration(DURATION);
        setInterpolator(INTERPOLATOR);

        largeRadius = DensityUtil.dpToPx(badgeView.getContext(), 5);
        spread = DensityUtil.dpToPx(badgeView.getContext(), 20);
        smallRadius = DensityUtil.dpToPx(badgeView.getContext(), 2);
        tinyRadius = DensityUtil.dpToPx(badgeView.getContext(), 1);

        paint = new Paint();
        this.badgeView = badgeView;
        badgeBounds = boundsRect;

        invalidateBounds = new Rect(
                badgeBounds.left-badgeBounds.width()*EXPAND_FACTOR,
                badgeBounds.top-badgeBounds.height()*EXPAND_FACTOR,
                badgeBounds.right+badgeBounds.width()*EXPAND_FACTOR,
                badgeBounds.bottom+badgeBounds.height()*EXPAND_FACTOR);

        particles = new Particle[15 * 15];

        Random random = new Random(System.currentTimeMillis());

        // Each axis is cut into 17 steps and pixels are read at steps 1 to 15, leaving steps 0 and
        // 16 unused; a 34 px wide bitmap gives a step of 2 and x samples 2, 4, … 30.
        int partLen = bitmap.getWidth() / 17;

        int partWid = bitmap.getHeight() / 17;

        for(int i=0; i<15; i++) {
            for(int j=0; j<15; j++) {
                particles[i*15+j] = createParticle(bitmap.getPixel((j+1)*partLen,(i+1)*partWid), random);
            }
        }
    }

    public static float getSmallRadius() {
        return smallRadius;
    }

    private Particle createParticle(int color, Random random) {
        Particle particle = new Particle();
        particle.color = color;
        particle.radius = smallRadius;

        if(random.nextFloat() < 0.2f)
            particle.maxRadius = smallRadius + (largeRadius-smallRadius) * random.nextFloat();
        else
            particle.maxRadius = tinyRadius + (smallRadius-tinyRadius) * random.nextFloat();

        // minHeight: 0.2*badgeHeight ~ 0.38*badgeHeight
        // maxHeight: minHeight ~ 1.2*minHeight
        float forceX = random.nextFloat();
        float forceY = (float) (badgeBounds.height()*(0.2f + random.nextFloat()*0.18f));
        particle.jumpHeight = forceX<0.2f ? forceY : (forceY + forceY*(0.2f * random.nextFloat()));

        // -0.9*badgeHeight ~ 0.9*badgeHeight, shortened for most particles
        forceY = (random.nextFloat() -0.5f) * badgeBounds.height() * 1.8f;
        // A badge 20 px high gives a raw span of ±18 px, scaled by 1, 0.6 or 0.3 for forceX below
        // 0.2, below 0.8, or otherwise.
        particle.jumpSpan = forceX < 0.2f ? forceY : (forceX<0.8f ? 0.6f*forceY : 0.3f*forceY);

        particle.peakFactor = 4 * particle.jumpHeight /particle.jumpSpan;
        particle.curvature = -particle.peakFactor/particle.jumpSpan;
        // Starts scatter up to half the spread (10 dp) either side of the centre, then shift right
        // by half the badge width, so the burst centres on the badge's right edge.
        particle.startX = badgeBounds.centerX() + spread * (random.nextFloat() - 0.5f);
        particle.startX += badgeBounds.width()/2;
        particle.startY = badgeBounds.centerY() + spread * (random.nextFloat() - 0.5f);
        particle.x = particle.startX;
        particle.y = particle.startY;
        particle.startDelay = random.nextFloat() * 0.14f;
        particle.fadeDelay = random.nextFloat() * 0.4f;
        particle.alpha = 1;
        return particle;
    }

    private void invalidateArea() {
        View view = badgeView;
        view.postInvalidate(
                invalidateBounds.left, invalidateBounds.top,
                invalidateBounds.right, invalidateBounds.bottom);
    }

    /**
     * Each call both draws the current frame and requests the next; once the animator ends,
     * isStarted() is false, so nothing is drawn and no further invalidate is posted.
     */
    public void drawParticles(Canvas canvas) {
        // simulation is running only when animator is running
        // so if not running, not draw particles
        if(!isStarted()) {
            return;
        }

        // update position and draw particles
        for(Particle particle : particles) {
            particle.update((float) getAnimatedValue());
            if (particle.alpha > 0 ) {
                paint.setColor(particle.color);
                // The pixel's own alpha is scaled, so a sampled alpha of 200 at particle alpha 0.5
                // paints at 100.
                paint.setAlpha((int) (particle.alpha * Color.alpha(particle.color)));
                canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
            }
        }
        invalidateArea();
    }

    @Override
    public void start() {
        super.start();
        invalidateArea();
    }
}
