/*
 * Float spring that checks damping ratio and stiffness in the constructor and stores them in a
 * SpringState. It reads value and velocity from one packed call on that state at a play time in
 * whole milliseconds, and durationNanos estimates how long the motion takes to settle. The
 * duration is solved separately for overdamped, underdamped and critically damped springs, from
 * the roots of the characteristic equation and, where needed, Newton iterations. valueAtTime and
 * velocityAtTime both write the target into the shared state before sampling, so calls with
 * different targets overwrite that same field.
 */
package app.animation2;

public final class DampedSpring implements Spring {
    /**
     * Used only in durationNanos, where it divides the starting displacement and velocity.
     */
    public final float mass;
    public final SpringState state;

    public DampedSpring(float dampingRatio, float stiffness, float mass) {
        this.mass = mass;
        SpringState springState = new SpringState();
        // These defaults are filled in before the arguments are checked and applied.
        springState.finalPosition = 1.0f;
        springState.naturalFrequency = Math.sqrt(50.0d);
        springState.dampingRatio = 1.0f;
        // Zero damping is accepted; only a negative ratio is rejected.
        if (dampingRatio < 0.0f) {
            ConfigRegistry.fail("Damping ratio must be non-negative");
        }
        springState.dampingRatio = dampingRatio;
        double naturalFrequency = springState.naturalFrequency;
        float currentStiffness = (float) (naturalFrequency * naturalFrequency);
        // Stiffness must be strictly positive because its square root becomes the natural
        // frequency.
        if (stiffness <= 0.0f) {
            ConfigRegistry.fail("Spring stiffness constant must be positive.");
        }
        // Stiffness 400 is stored as natural frequency 20.
        springState.naturalFrequency = Math.sqrt(stiffness);
        this.state = springState;
    }

    @Override
    public final float valueAtTime(long playTimeNanos, float from, float to, float velocity) {
        long nanosPerMilli = 1000000;
        // Play time is truncated to whole milliseconds, so 16,999,999 ns becomes 16 ms.
        long playTimeMillis = playTimeNanos / nanosPerMilli;
        SpringState springState = this.state;
        // The target is written into the shared state first, so each call samples toward its own
        // target.
        springState.finalPosition = to;
        // The low 32 bits of the packed result hold this component
        return Float.intBitsToFloat((int) (springState.computePacked(from, velocity, playTimeMillis) & 0xFFFFFFFFL));
    }

    @Override
    public final float valueAt(float from, float to, float velocity) {
        return 0.0f;
    }

    @Override
    public final float velocityAtTime(long playTimeNanos, float from, float to, float velocity) {
        long nanosPerMilli = 1000000;
        long playTimeMillis = playTimeNanos / nanosPerMilli;
        SpringState springState = this.state;
        springState.finalPosition = to;
        // The high 32 bits of the packed result hold this component
        return Float.intBitsToFloat((int) (springState.computePacked(from, velocity, playTimeMillis) >> 32));
    }

    @Override
    public final long durationNanos(float from, float to, float velocity) {
        SpringState springState = this.state;
        double naturalFrequency = springState.naturalFrequency;
        // Stiffness is recovered by squaring the stored frequency, so 20 gives 400.
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = springState.dampingRatio;
        float mass = this.mass;
        // Displacement is measured from the target, so from 10, to 0 and mass 2 give 5.
        float scaledDisplacement = (from - to) / mass;
        float scaledVelocity = velocity / mass;
        long durationMillis;
        // With zero damping the spring never settles, so a fixed large millisecond count is used
        // instead; multiplied by 1000000 at the end, it still fits in a long.
        if (dampingRatio == 0.0f) {
            durationMillis = 9223372036854L;
        } else {
            double springConstant = stiffness;
            double damping = dampingRatio;
            double initialVelocity = scaledVelocity;
            double initialDisplacement = scaledDisplacement;
            // Each Newton loop below solves x(t) + delta = 0, so delta 1 seeks the time the
            // displacement reaches -1, and a flipped delta seeks +1.
            double delta = 1.0f;
            double twoDamping = 2.0d * damping;
            double sqrtStiffness = Math.sqrt(springConstant);
            double dampingCoefficient = twoDamping * sqrtStiffness;
            // With dampingCoefficient equal to 2·ζ·√k, this equals 4k(ζ²−1), which is negative
            // when ζ<1, zero when ζ=1 and positive when ζ>1.
            double discriminant = (dampingCoefficient * dampingCoefficient) - (4.0d * springConstant);
            double realPart = discriminant < 0.0d ? 0.0d : Math.sqrt(discriminant);
            double imaginaryPart = discriminant < 0.0d ? Math.sqrt(Math.abs(discriminant)) : 0.0d;
            double negCoefficient = -dampingCoefficient;
            // These are the roots of r² + c·r + k = 0; for example k 400 and ζ 1 give c 40,
            // discriminant 0 and both roots −20.
            double root1 = (negCoefficient + realPart) * 0.5d;
            // This is the damped angular frequency for an underdamped spring and zero otherwise.
            double dampedFrequency = imaginaryPart * 0.5d;
            double root2 = (negCoefficient - realPart) * 0.5d;
            // A spring that starts at rest on its target needs no time.
            if (initialDisplacement == 0.0d && initialVelocity == 0.0d) {
                durationMillis = 0;
            } else {
                // A negative displacement is mirrored to positive and the velocity flipped with
                // it, so every case below can treat the spring as starting above the target.
                if (initialDisplacement < 0.0d) {
                    initialVelocity = -initialVelocity;
                }
                double abs = Math.abs(initialDisplacement);
                // Starting error at the largest double makes each Newton loop that is entered run
                // at least one step.
                double error = Double.MAX_VALUE;
                double time;
                if (damping > 1.0d) {
                    // Overdamped: two distinct real roots
                    double rootDiff = root1 - root2;
                    // Fits x(t) = firstCoeff·e^(root1·t) + secondCoeff·e^(root2·t) to x(0) = abs
                    // and x'(0) = initialVelocity.
                    double secondCoeff = ((root1 * abs) - initialVelocity) / rootDiff;
                    double firstCoeff = abs - secondCoeff;
                    // This is the time for each term alone to shrink to size delta; both roots are
                    // negative, so the time is positive when the coefficient's magnitude exceeds
                    // 1.
                    time = Math.log(Math.abs(delta / firstCoeff)) / root1;
                    double secondTime = Math.log(Math.abs(delta / secondCoeff)) / root2;
                    if ((Double.doubleToRawLongBits(time) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Long.MAX_VALUE & Double.doubleToRawLongBits(secondTime)) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    double firstCoeffRoot = firstCoeff * root1;
                    // This is the time where x'(t) = 0; NaN or a value at or below zero means
                    // there is no turning point after the start.
                    double extremumTime = Math.log(firstCoeffRoot / ((-secondCoeff) * root2)) / (root2 - root1);
                    if (!Double.isNaN(extremumTime) && !(extremumTime <= 0.0d)) {
                        if (extremumTime > 0.0d) {
                            double firstTerm = Math.exp(root1 * extremumTime) * firstCoeff;
                            // If the displacement at the turning point stays above −delta, the
                            // overshoot never reaches the far threshold, so the near threshold
                            // +delta is sought instead.
                            if (-((Math.exp(extremumTime * root2) * secondCoeff) + firstTerm) < delta) {
                                if (secondCoeff > 0.0d && firstCoeff < 0.0d) {
                                    time = 0.0d;
                                }
                                delta = -delta;
                            } else {
                                // Otherwise Newton starts from the inflection point, where x''(t)
                                // = 0.
                                time = Math.log(-((secondCoeff * root2) * root2) / (firstCoeffRoot * root1)) / rootDiff;
                            }
                        } else {
                            time = Math.log(-((secondCoeff * root2) * root2) / (firstCoeffRoot * root1)) / rootDiff;
                        }
                    } else {
                        delta = -delta;
                    }
                    double firstSlope = Math.exp(root1 * time) * firstCoeffRoot;
                    double secondCoeffRoot = secondCoeff * root2;
                    // Newton divides by this slope, so it is skipped when the slope at the
                    // starting guess is below 1e-4 in magnitude.
                    if (!(Math.abs((Math.exp(root2 * time) * secondCoeffRoot) + firstSlope) < 1.0E-4d)) {
                        // Newton's method refinement
                        int i = 0;
                        // Newton stops once a step moves less than 0.001 s, or after 100 steps.
                        while (error > 0.001d && i < 100) {
                            i++;
                            double exponent1 = root1 * time;
                            double firstPart = Math.exp(exponent1) * firstCoeff;
                            double exponent2 = root2 * time;
                            double value = (Math.exp(exponent2) * secondCoeff) + firstPart + delta;
                            double firstSlopePart = Math.exp(exponent1) * firstCoeffRoot;
                            double nextTime = time - value / ((Math.exp(exponent2) * secondCoeffRoot) + firstSlopePart);
                            error = Math.abs(time - nextTime);
                            time = nextTime;
                        }
                    }
                } else if (damping < 1.0d) {
                    // Underdamped: bound by the decaying envelope
                    double sinCoeff = (initialVelocity - (root1 * abs)) / dampedFrequency;
                    // The underdamped solution is e^(root1·t)·(abs·cos ωt + sinCoeff·sin ωt), and
                    // sinCoeff matches the starting velocity. The time is when the envelope's
                    // amplitude falls to delta, with no Newton step: abs 5, sinCoeff 0 and root1
                    // −10 give ln(1/5)/−10 ≈ 0.161 s.
                    time = Math.log(delta / Math.sqrt((sinCoeff * sinCoeff) + (abs * abs))) / root1;
                } else {
                    // Critically damped: repeated real root
                    double rootDisplacement = root1 * abs;
                    // The critical solution is x(t) = (abs + coeff·t)·e^(root1·t), and coeff
                    // matches the starting velocity.
                    double coeff = initialVelocity - rootDisplacement;
                    time = Math.log(Math.abs(delta / abs)) / root1;
                    double logValue;
                    double baseLog = logValue = Math.log(Math.abs(delta / coeff));
                    // Six fixed-point passes of L = baseLog − ln|L/root1| estimate when the term
                    // coeff·t·e^(root1·t) has size delta; that time is L/root1.
                    for (int i = 0; i < 6; i++) {
                        logValue = baseLog - Math.log(Math.abs(logValue / root1));
                    }
                    double secondTime = logValue / root1;
                    if ((Double.doubleToRawLongBits(time) & Long.MAX_VALUE) < 9218868437227405312L) {
                        if ((Long.MAX_VALUE & Double.doubleToRawLongBits(secondTime)) < 9218868437227405312L) {
                            time = Math.max(time, secondTime);
                        }
                    } else {
                        time = secondTime;
                    }
                    // This is the turning point, where x'(t) = 0.
                    double extremumTime = -(rootDisplacement + coeff) / (root1 * coeff);
                    double extremumExponent = root1 * extremumTime;
                    double firstTerm = Math.exp(extremumExponent) * abs;
                    double extremumValue = (Math.exp(extremumExponent) * (coeff * extremumTime)) + firstTerm;
                    if (!Double.isNaN(extremumTime) && !(extremumTime <= 0.0d)) {
                        if (extremumTime > 0.0d && -extremumValue < delta) {
                            delta = -delta;
                            time = coeff < 0.0d && abs > 0.0d ? 0.0d : time;
                        } else {
                            // Otherwise Newton starts at the inflection point, t = −2/root1 −
                            // abs/coeff.
                            time = -(2.0d / root1) - (abs / coeff);
                        }
                    } else {
                        delta = -delta;
                    }
                    // Newton's method refinement
                    int i = 0;
                    // In the critical case Newton always runs, with the same limits of 0.001 s per
                    // step and 100 steps.
                    while (error > 0.001d && i < 100) {
                        i++;
                        double exponent = root1 * time;
                        double nextTime = time
                                - ((Math.exp(exponent) * ((coeff * time) + abs)) + delta)
                                        / (Math.exp(exponent) * (((1 + exponent) * coeff) + rootDisplacement));
                        error = Math.abs(time - nextTime);
                        time = nextTime;
                    }
                }
                // Seconds are truncated to milliseconds, so 0.161 s becomes 161 ms and is returned
                // as 161,000,000 ns.
                durationMillis = (long) (time * 1000.0d);
            }
        }
        return durationMillis * 1000000L;
    }
}
