package analyse.report;

/**
 * 额外的上报项(应用目前不传)
 */
public class ReportEntry {
}
