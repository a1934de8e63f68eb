package diagram.routing;

/**
 * The default PathCalculator binding.
 */
class PathCalculatorImpl implements PathCalculator {
}
