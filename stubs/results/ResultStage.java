// Stand-in for a result stage (minified; app/bridge2/TaggedHolder only keeps one as its payload).
package results;

public class ResultStage {
}
