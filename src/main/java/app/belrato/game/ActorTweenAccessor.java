package app.belrato.game;

public class ActorTweenAccessor implements c.a.e<d.a.a.y.a.k.e> {

    @Override
    public int a(d.a.a.y.a.k.e target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 2:
                returnValues[0] = target.J() + (target.I() / 2);
                returnValues[1] = target.K() + (target.y() / 2);
                return 2;
            case 1:
                returnValues[0] = target.J();
                returnValues[1] = target.K();
                return 2;
            case 3:
                returnValues[0] = target.E();
                returnValues[1] = target.F();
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
    public void b(d.a.a.y.a.k.e target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 2:
                target.e0(newValues[0] - (target.I() / 2), newValues[1] - (target.y() / 2));
                break;
            case 1:
                target.e0(newValues[0], newValues[1]);
                break;
            case 3:
                target.h0(newValues[0], newValues[1]);
                break;
            case 4:
                target.f0(newValues[0]);
                break;
            case 5:
                d.a.a.v.b_2 c = target.w();
                c.h(c.J, c.K, c.L, newValues[0]);
                target.Y(c);
                break;
            case 6:
                d.a.a.v.b_2 color = target.w();
                color.h(newValues[0], newValues[1], newValues[2], color.M);
                target.Y(color);
                break;
        }
    }
}
