package app.graph.function;

/**
 * The plot expression parser the graph items use.
 */
public class FunctionParser extends e.a.a.a.k {
}
