package app.game.hud;

import com.badlogic.gdx.math.l;

import app.belrato.game.Assets2;
import app.belrato.game.Layout;
import d.a.a.v.b_2;
import d.a.a.y.a.e;

/**
 * The group holds an empty child, then barGroup. barGroup holds a tinted border image under the
 * progress sprite, and both sit at (0, 0) with the same scale.
 */
public class TimerBar extends e {
    public SpeechBubble progressBar = null;
    private e barGroup = null;

    public TimerBar() {
        super();
        p0(new e());
        p0(barGroup = new e());
        // For example, a timerBarSize of 100 gives a scale of 160 / 116, about 1.38.
        float radius = (Layout.timerBarSize * 1.6F) / 116;
        l basePosition = new l(0, 0);
        d.a.a.y.a.b_2 borderMenubarSprite = new d.a.a.y.a.k.e(Assets2.loadTexture("images/ui/pbar.png"));
        borderMenubarSprite.Y(new b_2((152F / 255), (80F / 255), (77F / 255), 1));
        barGroup.p0(borderMenubarSprite);
        SpeechBubble sprite = new SpeechBubble(Assets2.loadTexture("images/ui/pbar.png"));
        d.a.a.y.a.b_2 image = new d.a.a.y.a.k.e(sprite);
        barGroup.p0(image);
        borderMenubarSprite.g0(radius);
        sprite.setScale(radius, radius);
        image.g0(radius);
        borderMenubarSprite.e0(basePosition.f, basePosition.g);
        image.e0(basePosition.f, basePosition.g);
        progressBar = sprite;
    }

    /**
     * A progress of 1 is a full bar and 0 an empty one. The swept angle is 360 * (1 - progress),
     * so 0.75 gives 90 degrees.
     */
    public void setProgress(float progress) {
        float degrees = 360 * (1 - progress);
        progressBar.setAngle(degrees);
        barGroup.l0(true);
        b_2 startColor = new b_2((142F / 255), (255F / 255), (21F / 255), 1);
        b_2 midColor = new b_2((255F / 255), (249F / 255), (75F / 255), 1);
        b_2 endColor = new b_2((255F / 255), (37F / 255), (37F / 255), 1);
        if (progress == 1.0F) {
            progressBar.setColor(startColor);
        } else {
            // Blend start to middle over the first half, middle to end over the second
            boolean isFirstHalf = (1 - progress) <= 0.5F;
            b_2 fromColor = isFirstHalf ? startColor : midColor;
            b_2 toColor = isFirstHalf ? midColor : endColor;
            float localProgress = isFirstHalf ? (1 - progress) : (1 - progress) - 0.5f;

            // Doubling stretches each half to the range 0..1. For example, progress 0.25 means
            // 0.75 elapsed, which is the second half; the local value is 0.25 * 2 = 0.5, halfway
            // from the middle colour to the end colour.
            localProgress *= 2;
            com.badlogic.gdx.math.e interpolation = com.badlogic.gdx.math.e.a;
            float r = interpolation.b(fromColor.J, toColor.J, localProgress);
            float g = interpolation.b(fromColor.K, toColor.K, localProgress);
            float b = interpolation.b(fromColor.L, toColor.L, localProgress);
            b_2 currentColor = new b_2(r, g, b, 1);
            progressBar.setColor(currentColor);
        }
    }
}
