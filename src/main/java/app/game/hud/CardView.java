/*
 * Turns a deck index from 0 to 51 into a drawable card sprite plus the suit and rank codes that
 * the hand logic reads. The constructor picks the face image and codes from the index, then sizes
 * the sprite and centres its origin. It keeps the face image so that setFaceUp, called by draw on
 * every draw, can swap the sprite between face and back. toMap exports the codes as a small map,
 * and setAngle turns the sprite about its centre.
 */
package app.game.hud;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

import app.belrato.game.GameAssets;
import app.belrato.game.Layout;

public class CardView {

    /**
     * Face image for this card; it stays fixed while setFaceUp swaps the sprite's region between
     * it and the shared back image.
     */
    TextureRegion cardImage;
    public Sprite card;
    public Vector2 position = new Vector2();
    public float cardWidth, cardHeight;
    public float cardAngle = 90F;
    public float cardSpacing = 350F;
    /**
     * Suit code as assigned in the constructor: 0 spades, 1 hearts, 2 diamonds, 3 clubs; it stays
     * 0 for an index outside 0 to 51.
     */
    private int suitIndex;
    /**
     * Rank from 1 for the ace to 13 for the king; it stays 0 when the index falls outside the
     * deck.
     */
    private int rankIndex;
    /**
     * faceUp picks the face-up card size or the smaller hidden size. The sprite is placed at
     * the passed position, and every card dealt in one round shares the same vector.
     */
    public CardView(Vector2 position, int index, float angle, boolean faceUp) {
        this.cardAngle = angle;
        // The size chosen here is fixed for the card's life, because setFaceUp later changes only
        // the drawn region and never calls setSize.
        if(faceUp) {
            this.cardWidth = Layout.cardWidth;
            this.cardHeight = Layout.cardHeight;
        } else {
            this.cardWidth = Layout.hiddenCardWidth;
            this.cardHeight = Layout.hiddenCardHeight;
        }
        // The index maps in blocks of 13: 0 to 12 clubs, 13 to 25 spades, 26 to 38 hearts, 39 to
        // 51 diamonds, with rank equal to the position in the block plus one. Example: index 27 is
        // 27 − 26 = 1 into the hearts block, so suit 1 and rank 2.
        switch(index) {
            // Clubs block, suit code 3; the ace takes rank 1, not 14.
            case 0:
                this.cardImage = GameAssets.clubAce;
                this.suitIndex = 3;
                this.rankIndex = 1;
                break;
            case 1:
                this.cardImage = GameAssets.club2;
                this.suitIndex = 3;
                this.rankIndex = 2;
                break;
            case 2:
                this.cardImage = GameAssets.club3;
                this.suitIndex = 3;
                this.rankIndex = 3;
                break;
            case 3:
                this.cardImage = GameAssets.club4;
                this.suitIndex = 3;
                this.rankIndex = 4;
                break;
            case 4:
                this.cardImage = GameAssets.club5;
                this.suitIndex = 3;
                this.rankIndex = 5;
                break;
            case 5:
                this.cardImage = GameAssets.club6;
                this.suitIndex = 3;
                this.rankIndex = 6;
                break;
            case 6:
                this.cardImage = GameAssets.club7;
                this.suitIndex = 3;
                this.rankIndex = 7;
                break;
            case 7:
                this.cardImage = GameAssets.club8;
                this.suitIndex = 3;
                this.rankIndex = 8;
                break;
            case 8:
                this.cardImage = GameAssets.club9;
                this.suitIndex = 3;
                this.rankIndex = 9;
                break;
            case 9:
                this.cardImage = GameAssets.club10;
                this.suitIndex = 3;
                this.rankIndex = 10;
                break;
            case 10:
                this.cardImage = GameAssets.clubJack;
                this.suitIndex = 3;
                this.rankIndex = 11;
                break;
            case 11:
                this.cardImage = GameAssets.clubQueen;
                this.suitIndex = 3;
                this.rankIndex = 12;
                break;
            case 12:
                this.cardImage = GameAssets.clubKing;
                this.suitIndex = 3;
                this.rankIndex = 13;
                break;
            // Spades block starts at 13 and uses suit code 0.
            case 13:
                this.cardImage = GameAssets.spadeAce;
                this.suitIndex = 0;
                this.rankIndex = 1;
                break;
            case 14:
                this.cardImage = GameAssets.spade2;
                this.suitIndex = 0;
                this.rankIndex = 2;
                break;
            case 15:
                this.cardImage = GameAssets.spade3;
                this.suitIndex = 0;
                this.rankIndex = 3;
                break;
            case 16:
                this.cardImage = GameAssets.spade4;
                this.suitIndex = 0;
                this.rankIndex = 4;
                break;
            case 17:
                this.cardImage = GameAssets.spade5;
                this.suitIndex = 0;
                this.rankIndex = 5;
                break;
            case 18:
                this.cardImage = GameAssets.spade6;
                this.suitIndex = 0;
                this.rankIndex = 6;
                break;
            case 19:
                this.cardImage = GameAssets.spade7;
                this.suitIndex = 0;
                this.rankIndex = 7;
                break;
            case 20:
                this.cardImage = GameAssets.spade8;
                this.suitIndex = 0;
                this.rankIndex = 8;
                break;
            case 21:
                this.cardImage = GameAssets.spade9;
                this.suitIndex = 0;
                this.rankIndex = 9;
                break;
            case 22:
                this.cardImage = GameAssets.spade10;
                this.suitIndex = 0;
                this.rankIndex = 10;
                break;
            case 23:
                this.cardImage = GameAssets.spadeJack;
                this.suitIndex = 0;
                this.rankIndex = 11;
                break;
            case 24:
                this.cardImage = GameAssets.spadeQueen;
                this.suitIndex = 0;
                this.rankIndex = 12;
                break;
            case 25:
                this.cardImage = GameAssets.spadeKing;
                this.suitIndex = 0;
                this.rankIndex = 13;
                break;
            // Hearts block starts at 26 with suit code 1.
            case 26:
                this.cardImage = GameAssets.heartAce;
                this.suitIndex = 1;
                this.rankIndex = 1;
                break;
            case 27:
                this.cardImage = GameAssets.heart2;
                this.suitIndex = 1;
                this.rankIndex = 2;
                break;
            case 28:
                this.cardImage = GameAssets.heart3;
                this.suitIndex = 1;
                this.rankIndex = 3;
                break;
            case 29:
                this.cardImage = GameAssets.heart4;
                this.suitIndex = 1;
                this.rankIndex = 4;
                break;
            case 30:
                this.cardImage = GameAssets.heart5;
                this.suitIndex = 1;
                this.rankIndex = 5;
                break;
            case 31:
                this.cardImage = GameAssets.heart6;
                this.suitIndex = 1;
                this.rankIndex = 6;
                break;
            case 32:
                this.cardImage = GameAssets.heart7;
                this.suitIndex = 1;
                this.rankIndex = 7;
                break;
            case 33:
                this.cardImage = GameAssets.heart8;
                this.suitIndex = 1;
                this.rankIndex = 8;
                break;
            case 34:
                this.cardImage = GameAssets.heart9;
                this.suitIndex = 1;
                this.rankIndex = 9;
                break;
            case 35:
                this.cardImage = GameAssets.heart10;
                this.suitIndex = 1;
                this.rankIndex = 10;
                break;
            case 36:
                this.cardImage = GameAssets.heartJack;
                this.suitIndex = 1;
                this.rankIndex = 11;
                break;
            case 37:
                this.cardImage = GameAssets.heartQueen;
                this.suitIndex = 1;
                this.rankIndex = 12;
                break;
            case 38:
                this.cardImage = GameAssets.heartKing;
                this.suitIndex = 1;
                this.rankIndex = 13;
                break;
            // Diamonds block starts at 39 with suit code 2; index 51 is the king, rank 13.
            case 39:
                this.cardImage = GameAssets.diamondAce;
                this.suitIndex = 2;
                this.rankIndex = 1;
                break;
            case 40:
                this.cardImage = GameAssets.diamond2;
                this.suitIndex = 2;
                this.rankIndex = 2;
                break;
            case 41:
                this.cardImage = GameAssets.diamond3;
                this.suitIndex = 2;
                this.rankIndex = 3;
                break;
            case 42:
                this.cardImage = GameAssets.diamond4;
                this.suitIndex = 2;
                this.rankIndex = 4;
                break;
            case 43:
                this.cardImage = GameAssets.diamond5;
                this.suitIndex = 2;
                this.rankIndex = 5;
                break;
            case 44:
                this.cardImage = GameAssets.diamond6;
                this.suitIndex = 2;
                this.rankIndex = 6;
                break;
            case 45:
                this.cardImage = GameAssets.diamond7;
                this.suitIndex = 2;
                this.rankIndex = 7;
                break;
            case 46:
                this.cardImage = GameAssets.diamond8;
                this.suitIndex = 2;
                this.rankIndex = 8;
                break;
            case 47:
                this.cardImage = GameAssets.diamond9;
                this.suitIndex = 2;
                this.rankIndex = 9;
                break;
            case 48:
                this.cardImage = GameAssets.diamond10;
                this.suitIndex = 2;
                this.rankIndex = 10;
                break;
            case 49:
                this.cardImage = GameAssets.diamondJack;
                this.suitIndex = 2;
                this.rankIndex = 11;
                break;
            case 50:
                this.cardImage = GameAssets.diamondQueen;
                this.suitIndex = 2;
                this.rankIndex = 12;
                break;
            case 51:
                this.cardImage = GameAssets.diamondKing;
                this.suitIndex = 2;
                this.rankIndex = 13;
                break;
            // Any index outside 0 to 51 shows the back and leaves both codes at 0, so toMap then
            // reports suit 0 and rank 0.
            default:
                this.cardImage = GameAssets.cardBackImage;
                break;
        }
        // If the face region in GameAssets is still null, the card falls back to the back image.
        // It then draws its back whichever way it faces, although its suit and rank codes are
        // already set.
        if (cardImage == null) {
            this.cardImage = GameAssets.cardBackImage;
        }
        // The sprite starts with the face image even for a hidden card; draw sets the right region
        // before each render.
        card = new Sprite(this.cardImage);
        // Only the coordinates are copied into the sprite, so a later change to the shared vector
        // does not move cards already built.
        card.setPosition(position.x, position.y);
        card.setSize(this.cardWidth, cardHeight);
        // This must follow setSize, because the origin is taken from the current width and height.
        // The centre origin makes setAngle turn the card in place.
        card.setOriginCenter();
        // This is the same call setAngle makes, given 0 here, so a new card starts at rotation 0
        // until setAngle turns it.
        card.setRotation(0F);
    }

    /**
     * Sets the region on every call before drawing, so the caller decides per draw whether the
     * face or the back appears; nothing is remembered between calls.
     */
    public void draw(boolean faceUp, SpriteBatch batch) {
        this.setFaceUp(faceUp);
        card.draw(batch);
    }

    /**
     * Builds a fresh map on each call with keys suit and rank. The dealing code adds these maps to
     * a player's cards, and the hand ranking and bot logic read the rank key from them.
     */
    public HashMap<String, Integer> toMap() {
        HashMap<String, Integer> toReturn = new HashMap<String, Integer>();
        toReturn.put("suit", suitIndex);
        toReturn.put("rank", rankIndex);
        return toReturn;
    }

    /**
     * Rotates about the centre origin set in the constructor; the value replaces the current
     * rotation rather than adding to it.
     */
    public void setAngle(float angle) {
        card.setRotation(angle);
    }

    /**
     * Only the drawn texture region changes; the sprite's size, position and rotation stay as they
     * were.
     */
    public void setFaceUp(boolean faceUp) {
        if (faceUp) {
            card.setRegion(cardImage);
        } else {
            card.setRegion(GameAssets.cardBackImage);
        }
    }

}
