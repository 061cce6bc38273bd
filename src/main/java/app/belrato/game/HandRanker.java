/*
 * Sorts and compares three-card hands, each card a map of integer "rank" and "suit", where 1 is
 * treated as the ace and 13 as the king. rankHand orders a hand by rank, highest first, and
 * returns a kind from 1 (strongest) to 8. compareHands ranks both hands and lets the lower kind
 * number win. Equal kinds go to breakTie, which compares ranks and finally suits. Sorting changes
 * the caller's lists in place. breakTie works on copies, so its ace-as-14 rewrite never reaches
 * the caller's maps.
 */
package app.belrato.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HandRanker {
	// 1 Trail
	// 2 Pure Sequence A-K-Q
	// 3 Pure Sequence (Straight Flush)
	// 4 Sequence A-K-Q
	// 5 Sequence (Running)
	// 6 Color
	// 7 Doubles
	// 8 High Card

	public static int[] compareHands(List<HashMap<String, Integer>> _first,
			List<HashMap<String, Integer>> _second) {
		// Figure out each hand...
		int _firstKind = rankHand(_first);
		// Both calls reorder the caller's lists in place, highest rank first, before breakTie sees
		// them.
		int _secondKind = rankHand(_second);
		// ret[0] is the winner, 1 or 2, and ret[1] is the winning kind. Example: a trail (1)
		// against a pair (7) gives {1, 1}, and two kind-8 hands give {breakTie result, 8}. ret[0]
		// and ret[1] stay 0 when either kind is 0.
		int[] ret = new int[2];
		if (_firstKind != 0 && _secondKind != 0) {
			// Compare the hands...
			if (_firstKind < _secondKind) {
				ret[0] = 1;
				ret[1] = _firstKind;

			} else if (_firstKind > _secondKind) {
				ret[0] = 2;
				ret[1] = _secondKind;
			} else {
				// Both the numbers are same...
				ret[0] = breakTie(_firstKind, _first, _second);
				ret[1] = _firstKind;
			}
		} else {
			ret[0] = 0;
		}
		return ret;
	}

	/**
	 * Three compare-and-swap steps sort positions 0 to 2, highest rank first, and return the same
	 * list after changing it. Example with ranks [3, 9, 5]: the first step gives [9, 3, 5], the
	 * second leaves it, the third gives [9, 5, 3]. Needs at least three cards, each with a "rank".
	 * An ace counts as 1 here, so it sorts last.
	 */
	public static List<HashMap<String, Integer>> sortByRank(
			List<HashMap<String, Integer>> _hand) {
		HashMap<String, Integer> temp = new HashMap<String, Integer>();
		// bubble sort by rank, highest first...
		if (_hand.get(0).get("rank") < _hand.get(1).get("rank")) {
			temp = _hand.get(0); _hand.set(0, _hand.get(1)); _hand.set(1, temp); 
		}
		if (_hand.get(0).get("rank") < _hand.get(2).get("rank")) {
			temp = _hand.get(0); _hand.set(0, _hand.get(2)); _hand.set(2, temp); 
		}
		if (_hand.get(1).get("rank") < _hand.get(2).get("rank")) {
			temp = _hand.get(1); _hand.set(1, _hand.get(2)); _hand.set(2, temp); 
		}
		return _hand;
	}

	/**
	 * Called only when both hands have the same kind. Aces in both hands are rewritten to 14
	 * on copies of the caller's card maps, so the hands keep their aces as 1. Final ties fall to
	 * suit, where the lower suit number wins and an equal suit gives 2.
	 */
	private static int breakTie(int _kind, List<HashMap<String, Integer>> _first,
			List<HashMap<String, Integer>> _second) {
		// Copies come first so that the ace rewrite below changes only these local maps.
		_first = copyOf(_first);
		_second = copyOf(_second);
		// Count aces as the highest cards...
		if (_first.get(2).get("rank") == 1) {
			_first.get(2).put("rank", 14);
		}
		if (_second.get(2).get("rank") == 1) {
			_second.get(2).put("rank", 14);
		}
		if (_first.get(1).get("rank") == 1) {
			_first.get(1).put("rank", 14);
		}
		if (_second.get(1).get("rank") == 1) {
			_second.get(1).put("rank", 14);
		}
		if (_first.get(0).get("rank") == 1) {
			_first.get(0).put("rank", 14);
		}
		if (_second.get(0).get("rank") == 1) {
			_second.get(0).put("rank", 14);
		}

		// A re-sort is needed because raised aces move from last place to first.
		_first = sortByRank(_first);
		_second = sortByRank(_second);
		// Kinds 2 and 4 go to the suit test at the end. Kinds 1, 3, 5 and 6 go to the three-rank
		// comparison, 7 to the pair logic and 8 to its own rank comparison. Any other kind returns
		// 0.
		if (_kind != 2 && _kind != 4) {
			if (_kind != 1 && _kind != 3 && _kind != 5 && _kind != 6) {
				if (_kind == 8) {
					// Compares the highest, then middle, then lowest rank. Example: 14, 9, 4
					// against 14, 9, 2 is decided on the third card and returns 1.
					if (_first.get(0).get("rank") < _second.get(0).get("rank")) {
						return 2;
					} else if (_first.get(0).get("rank") > _second.get(0).get("rank")) {
						return 1;
					} else if (_first.get(0).get("rank") == _second.get(0).get("rank")) {
						// Same
						if (_first.get(1).get("rank") < _second.get(1).get("rank")) {
							return 2;
						} else if (_first.get(1).get("rank") > _second.get(1).get("rank")) {
							return 1;
						} else if (_first.get(1).get("rank") == _second.get(1).get("rank")) {
							// Same again
							if (_first.get(2).get("rank") < _second.get(2).get("rank")) {
								return 2;
							} else if (_first.get(2).get("rank") > _second.get(2).get("rank")) {
								return 1;
							} else if (_first.get(2).get("rank") == _second.get(2)
									.get("rank")) {
								// Still the same
								if (_first.get(0).get("suit") < _second.get(0).get("suit")) {
									return 1;
								} else {
									return 2;
								}
							}
						}
					}
				} else if (_kind == 7) {
					// We have two doubles: index of the pair and rank of the single card...
					int _TwinIndexF = -1;
					int _TwinIndexS = -1;
					int _AloneF = 0;
					int _AloneS = 0;

					if (_first.get(0).get("rank") == _first.get(1).get("rank")) {
						_AloneF = _first.get(2).get("rank");
						_TwinIndexF = 0;
					} else if (_first.get(0).get("rank") == _first.get(2).get("rank")) {
						_AloneF = _first.get(1).get("rank");
						_TwinIndexF = 0;
					} else if (_first.get(1).get("rank") == _first.get(2).get("rank")) {
						_AloneF = _first.get(0).get("rank");
						_TwinIndexF = 1;
					}

					if (_second.get(0).get("rank") == _second.get(1).get("rank")) {
						_AloneS = _second.get(2).get("rank");
						_TwinIndexS = 0;
					} else if (_second.get(0).get("rank") == _second.get(2).get("rank")) {
						_AloneS = _second.get(1).get("rank");
						_TwinIndexS = 0;
					} else if (_second.get(1).get("rank") == _second.get(2).get("rank")) {
						_AloneS = _second.get(0).get("rank");
						_TwinIndexS = 1;
					}

					// Example: K-K-4 against K-K-9 ties on the pair at 13, then 4 < 9 on the
					// single card returns 2.
					if (_first.get(_TwinIndexF).get("rank") < _second.get(_TwinIndexS).get("rank")) {
						return 2;
					} else if (_first.get(_TwinIndexF).get("rank") > _second.get(_TwinIndexS).get(
							"rank")) {
						return 1;
					} else if (_first.get(_TwinIndexF).get("rank") == _second.get(_TwinIndexS).get(
							"rank")) {
						// Same pair, compare the single cards
						if (_AloneF < _AloneS) {
							return 2;
						} else if (_AloneF > _AloneS) {
							return 1;
						} else if (_AloneF == _AloneS) {
							// Equal pairs and singles fall back to the suit of a pair card, where
							// the lower number wins.
							if (_first.get(_TwinIndexF).get("suit") < _second.get(_TwinIndexS).get(
									"suit")) {
								return 1;
							} else {
								return 2;
							}
						}
					}
				} else {
					return 0;
				}
			} else {
				// Same highest-to-lowest comparison as for kind 8. For kind 5, A-2-3 compares as
				// 14, 3, 2 and so beats 9, 8, 7 on the first card.
				if (_first.get(0).get("rank") < _second.get(0).get("rank")) {
					return 2;
				} else if (_first.get(0).get("rank") > _second.get(0).get("rank")) {
					return 1;
				} else if (_first.get(0).get("rank") == _second.get(0).get("rank")) {
					// Same
					if (_first.get(1).get("rank") < _second.get(1).get("rank")) {
						return 2;
					} else if (_first.get(1).get("rank") > _second.get(1).get("rank")) {
						return 1;
					} else if (_first.get(1).get("rank") == _second.get(1).get("rank")) {
						// Same again
						if (_first.get(2).get("rank") < _second.get(2).get("rank")) {
							return 2;
						} else if (_first.get(2).get("rank") > _second.get(2).get("rank")) {
							return 1;
						} else if (_first.get(2).get("rank") == _second.get(2).get("rank")) {
							// Still the same
							if (_first.get(0).get("suit") < _second.get(0).get("suit")) {
								return 1;
							} else {
								return 2;
							}
						}
					}
				}
			}
			// A-K-Q sequences only differ by suit
		} else {
			// Both hands are A-K-Q here, so only the suit of the ace at position 0 can differ.
			if (_first.get(0).get("suit") < _second.get(0).get("suit")) {
				return 1;
			} else {
				return 2;
			}
		}
		return 0;
	}

	/**
	 * Copies each card map, so rank writes on the copy leave the original maps unchanged; the
	 * Integer values inside are shared and cannot change.
	 */
	private static List<HashMap<String, Integer>> copyOf(List<HashMap<String, Integer>> _hand) {
		List<HashMap<String, Integer>> _copy = new ArrayList<HashMap<String, Integer>>();
		for (HashMap<String, Integer> _card : _hand) _copy.add(new HashMap<String, Integer>(_card));
		return _copy;
	}

	/**
	 * Tests run in this order: equal ranks (trail or pair), consecutive descending ranks (3 if one
	 * suit, else 5), K-Q-A (2 if one suit, else 4), one suit (6), else 8. The order matters
	 * because a same-suit run would also pass the colour test. Example: 3-2-A sorts as 3, 2, 1 and
	 * counts as a run.
	 */
	public static int rankHand(List<HashMap<String, Integer>> _hand) {
		List<HashMap<String, Integer>> _sorted = sortByRank(_hand);
		// Trail
		if (_sorted.get(0).get("rank") == _sorted.get(1).get("rank")) {
			if (_sorted.get(1).get("rank") == _sorted.get(2).get("rank")) {
				return 1;
			} else {
				// DOUBLES
				return 7;
			}
		} else if (_sorted.get(1).get("rank") == _sorted.get(2).get("rank")) {
			// DOUBLES
			return 7;
		} else if (_sorted.get(0).get("rank") == _sorted.get(2).get("rank")) {
			// DOUBLES
			return 7;
		}
		// Running Hand
		if (_sorted.get(0).get("rank") == _sorted.get(1).get("rank") + 1
				&& _sorted.get(1).get("rank") == _sorted.get(2).get("rank") + 1) {
			// Only need to check flush
			if (_sorted.get(0).get("suit") == _sorted.get(1).get("suit")
					&& _sorted.get(1).get("suit") == _sorted.get(2).get("suit")) {
				return 3;
			} else {
				// Sequence...
				return 5;
			}
		}
		// Aces sort last as 1, so A-K-Q arrives as 13, 12, 1 and is caught here, not by the
		// consecutive-rank test.
		if (_sorted.get(2).get("rank") == 1
				&& _sorted.get(0).get("rank") == 13 && _sorted.get(1).get("rank") == 12) {
			// Pure sequence...
			if (_sorted.get(0).get("suit") == _sorted.get(1).get("suit")
					&& _sorted.get(1).get("suit") == _sorted.get(2).get("suit")) {
				return 2;
			} else {
				// Sequence K Q A...
				return 4;
			}
		}
		// Only hands that are neither a run nor K-Q-A reach this suit test.
		if (_sorted.get(0).get("suit") == _sorted.get(1).get("suit")
				&& _sorted.get(1).get("suit") == _sorted.get(2).get("suit")) {
			// Color
			return 6;
		}
		return 8;
	}
}
