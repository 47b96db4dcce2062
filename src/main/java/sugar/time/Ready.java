/*
 * The initial state, which allows only start, leading to Started.
 */
package sugar.time;

class Ready extends AbstractDefaultState {

    public Ready(Stopwatch stopwatch) {
        super(stopwatch);
    }

    @Override
    public State start(String message) {
        return new Started(stopwatch, message);
    }
}
