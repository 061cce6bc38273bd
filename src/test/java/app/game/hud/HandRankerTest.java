/*
 * Checks HandRanker on three-card hands built by hand(). rankHand numbers the kinds from 1 for a
 * trail to 8 for a high card. compareHands returns an array whose first element names the winning
 * hand, 1 or 2, and the first test shows that its second element is the winner's kind number. The
 * tests cover order across kinds, tie-breaks within a kind, and that comparing leaves the lists
 * fit to be ranked again.
 */
package app.game.hud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import app.belrato.game.HandRanker;

/** HandRanker on the seats' card lists (suit, rank maps as CardView.toMap makes them). */
public class HandRankerTest {

    @Test
    public void kindsRankFromTrailDownToHighCardAndTheLowerKindWins() {
        List<List<HashMap<String, Integer>>> kinds = new ArrayList<>();
        kinds.add(hand(0, 5, 1, 5, 2, 5));      // 1 trail
        kinds.add(hand(1, 1, 1, 13, 1, 12));    // 2 pure sequence A-K-Q
        kinds.add(hand(2, 9, 2, 10, 2, 8));     // 3 pure sequence
        kinds.add(hand(0, 12, 1, 1, 2, 13));    // 4 sequence A-K-Q
        kinds.add(hand(0, 1, 1, 2, 3, 3));      // 5 sequence: A-2-3 is a run
        kinds.add(hand(3, 2, 3, 9, 3, 6));      // 6 colour
        kinds.add(hand(0, 7, 2, 13, 1, 7));     // 7 pair
        kinds.add(hand(0, 1, 1, 9, 2, 4));      // 8 high card
        for (int k = 0; k < 8; k++) {
            assertEquals(k + 1, HandRanker.rankHand(kinds.get(k)));
            // Each hand is compared with the next stronger kind as the second argument, so the
            // second must win. For k = 1 the pure sequence A-K-Q meets the trail, and the result
            // is {2, 1}.
            if (k > 0) assertArrayEquals(new int[]{2, k}, HandRanker.compareHands(kinds.get(k), kinds.get(k - 1)));
        }
    }

    @Test
    public void equalKindsGoByAceHighCardsThenPairAndKickerThenSuit() {
        // A-5-3 beats K-Q-10 because the ace counts high when comparing high cards.
        assertEquals(1, winner(hand(0, 1, 1, 5, 2, 3), hand(1, 13, 2, 12, 3, 10)));
        // K-9-3 against K-9-4: the first two cards tie, so the third decides and hand 2 wins.
        assertEquals(2, winner(hand(0, 13, 1, 9, 2, 3), hand(1, 13, 2, 9, 3, 4)));
        // A pair of aces beats a pair of kings, so the ace also ranks above the king for pairs.
        assertEquals(1, winner(hand(0, 1, 1, 1, 2, 2), hand(1, 13, 2, 13, 3, 12)));
        // Both hold a pair of eights, so the kicker decides: 9 beats 3.
        assertEquals(2, winner(hand(0, 8, 1, 8, 2, 3), hand(1, 8, 2, 9, 3, 8)));
        // The same pure sequence A-K-Q in suit 3 and in suit 0; hand 2 wins, so the lower suit
        // number wins here.
        assertEquals(2, winner(hand(3, 1, 3, 13, 3, 12), hand(0, 1, 0, 13, 0, 12)));
        // Both are 9-8-7 with the same ranks; hand 1, whose cards carry the lower suit numbers,
        // wins.
        assertEquals(1, winner(hand(0, 9, 1, 8, 2, 7), hand(1, 9, 2, 8, 3, 7)));
    }

    @Test
    public void aTieBreakLeavesTheSeatsCardsToRankAgainAsDealt() {
        // a side show and then the show (or the pot-limit showdown) compare the same lists again
        List<HashMap<String, Integer>> a23 = hand(0, 1, 1, 2, 2, 3), akq = hand(0, 1, 1, 13, 2, 12);
        // A-2-3 against A-2-3 in other suits: hand 1 holds suits 0 to 2 against 1 to 3 and wins.
        assertEquals(1, winner(a23, hand(1, 1, 2, 2, 3, 3)));
        assertEquals(1, winner(akq, hand(1, 1, 2, 13, 3, 12)));
        // Ranking again after the comparisons still gives 5 for A-2-3 and 4 for A-K-Q, so
        // compareHands left the lists fit to rank as dealt.
        assertEquals(5, HandRanker.rankHand(a23));
        assertEquals(4, HandRanker.rankHand(akq));
        // A-2-3, kind 5, still beats a pair of nines, kind 7.
        assertEquals(1, winner(a23, hand(0, 9, 1, 9, 2, 4)));
    }

    private static int winner(List<HashMap<String, Integer>> first, List<HashMap<String, Integer>> second) {
        // Only the first element, the winning hand's number, is used.
        return HandRanker.compareHands(first, second)[0];
    }

    /** Three cards as suit, rank pairs: suits 0-3, ace 1 to king 13. */
    private static List<HashMap<String, Integer>> hand(int... suitRank) {
        List<HashMap<String, Integer>> h = new ArrayList<>();
        // Reads exactly six ints as three suit and rank pairs; fewer throw
        // ArrayIndexOutOfBoundsException, and any extra are ignored.
        for (int i = 0; i < 6; i += 2) {
            HashMap<String, Integer> card = new HashMap<>();
            card.put("suit", suitRank[i]);
            card.put("rank", suitRank[i + 1]);
            h.add(card);
        }
        return h;
    }
}
