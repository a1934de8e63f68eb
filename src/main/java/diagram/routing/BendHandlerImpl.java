package diagram.routing;

/**
 * The default BendHandler binding.
 */
class BendHandlerImpl implements BendHandler {
}
