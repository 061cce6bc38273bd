package app.belrato.game;

/**
 * Reads and writes tween values for the given target by tween type. The return value is how many
 * slots were filled.
 */
public class ActorTweenAccessor2 implements c.a.e<d.a.a.y.a.k.h>  {

    @Override
    public int a(d.a.a.y.a.k.h target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 1:
                returnValues[0] = target.J();
                returnValues[1] = target.K();
                return 2;

            case 2:
                // Stores the centre, i.e. J()+I()/2 and K()+y()/2. The setter subtracts the same
                // halves, so values round-trip.
                returnValues[0] = target.J() + target.I() / 2;
                returnValues[1] = target.K() + target.y() / 2;
                return 2;

            case 3:
                returnValues[0] = target.s0();
                returnValues[1] = target.t0();
                return 2;

            case 4:
                returnValues[0] = target.D();
                return 1;

            case 5:
                returnValues[0] = target.w().M;
                return 1;

            case 6:
                returnValues[0] = target.w().J;
                returnValues[1] = target.w().K;
                returnValues[2] = target.w().L;
                return 3;

            default:
                return 0;
        }
    }

    @Override
    public void b(d.a.a.y.a.k.h target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 1:
                target.e0(newValues[0], newValues[1]);
                break;

            case 2:
                target.e0(newValues[0] - target.I() / 2, newValues[1] - target.y() / 2);
                break;

            case 3:

                // Zero in either component is never passed on; 0.01 is used instead.
                if (newValues[0] == 0) {
                    newValues[0] = 0.01f;
                }
                if (newValues[1] == 0) {
                    newValues[1] = 0.01f;
                }

                target.A0(newValues[0], newValues[1]);
                break;

            case 4:
                target.f0(newValues[0]);
                break;

            // Changes only the fourth component and keeps the other three; case 6 does the
            // reverse.
            case 5: {
                d.a.a.v.b_2 i = target.w();
                i.h(i.J, i.K, i.L, newValues[0]);
                target.Y(i);
            }
            break;

            case 6: {
                d.a.a.v.b_2 i = target.w();
                i.h(newValues[0], newValues[1], newValues[2], i.M);
                target.Y(i);
            }
            break;
        }
    }
}
