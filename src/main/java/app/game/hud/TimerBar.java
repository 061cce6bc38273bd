/*
 * Draws a circular countdown as a scene2d group, with a tinted copy of the ring underneath and a
 * RadialProgress ring on top. The constructor builds and scales both once. setProgress, given a
 * value from 1 down to 0, turns the elapsed fraction into an angle and a colour blended from start
 * to middle to end.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.belrato.game.TextureCache;
import app.belrato.game.Layout;

public class TimerBar extends Group {
    public RadialProgress progressBar = null;
    private Group barGroup = null;

    public TimerBar() {
        super();
        addActor(new Group());
        addActor(barGroup = new Group());
        // One scale factor goes to the border, the radial region and its image actor, so the two
        // rings cover the same area.
        float scale = (Layout.timerBarSize * 1.6F) / 116;
        Vector2 basePosition = new Vector2(0, 0);
        Actor border = new Image(TextureCache.load("images/ui/pbar.png"));
        border.setColor(new Color((152F / 255), (80F / 255), (77F / 255), 1));
        barGroup.addActor(border);
        RadialProgress sprite = new RadialProgress(TextureCache.load("images/ui/pbar.png"));
        Actor image = new Image(sprite);
        barGroup.addActor(image);
        border.setScale(scale);
        sprite.setScale(scale, scale);
        image.setScale(scale);
        border.setPosition(basePosition.x, basePosition.y);
        image.setPosition(basePosition.x, basePosition.y);
        progressBar = sprite;
    }

    public void setProgress(float progress) {
        // Progress 1 gives 0 degrees and progress 0 gives 360; for example, 0.25 gives 270.
        float degrees = 360 * (1 - progress);
        progressBar.setAngle(degrees);
        barGroup.setVisible(true);
        Color startColor = new Color((142F / 255), (255F / 255), (21F / 255), 1);
        Color midColor = new Color((255F / 255), (249F / 255), (75F / 255), 1);
        Color endColor = new Color((255F / 255), (37F / 255), (37F / 255), 1);
        if (progress == 1.0F) {
            progressBar.setColor(startColor);
        } else {
            // Blend start to middle over the first half, middle to end over the second
            boolean isFirstHalf = (1 - progress) <= 0.5F;
            Color fromColor = isFirstHalf ? startColor : midColor;
            Color toColor = isFirstHalf ? midColor : endColor;
            float localProgress = isFirstHalf ? (1 - progress) : (1 - progress) - 0.5f;

            // Doubling maps each half onto 0 to 1; progress outside 0 to 1 is not clamped, so the
            // colour extrapolates past the end colours.
            localProgress *= 2;
            float r = Interpolation.linear.apply(fromColor.r, toColor.r, localProgress);
            float g = Interpolation.linear.apply(fromColor.g, toColor.g, localProgress);
            float b = Interpolation.linear.apply(fromColor.b, toColor.b, localProgress);
            Color currentColor = new Color(r, g, b, 1);
            progressBar.setColor(currentColor);
        }
    }
}
