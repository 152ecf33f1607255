/*
 * Entry point that returns a new RouteBuilderImpl for every call, so builder state is never shared
 * between navigations.
 */
package router;

public class Router {

    public static RouteBuilder create() {
        return new RouteBuilderImpl();
    }

}
