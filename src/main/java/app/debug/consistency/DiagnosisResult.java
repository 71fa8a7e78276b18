/*
 * Carries the outcome of a diagnosis: a status label, the full report text and a flag for whether
 * yesterday's data can be fixed, compared field by field.
 */
package app.debug.consistency;

/**
 * 诊断结果
 */
public final class DiagnosisResult {
    
    public final String overallStatus; // 总体状态
    public final String detailedReport; // 详细报告内容
    public final boolean canFixYesterday; // 是否可以修复昨天数据
    
    public DiagnosisResult(
        String overallStatus,
        String detailedReport,
        boolean canFixYesterday

    ) {
        this.overallStatus = overallStatus;
        this.detailedReport = detailedReport;
        this.canFixYesterday = canFixYesterday;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiagnosisResult)) return false;
        DiagnosisResult other = (DiagnosisResult) obj;
        return java.util.Objects.equals(this.overallStatus, other.overallStatus) && java.util.Objects.equals(this.detailedReport, other.detailedReport) && this.canFixYesterday == other.canFixYesterday;
    }

    @Override
    public int hashCode() {
        // Computes (overallStatus hash * 31 + detailedReport hash) * 31, plus 1231 if the flag is
        // true or 1237 if false. Both strings must be non-null for hashing.
        return java.lang.Boolean.hashCode(this.canFixYesterday) + (this.overallStatus.hashCode() * 31 + this.detailedReport.hashCode()) * 31;
    }

    @Override
    public String toString() {
        return "DiagnosisResult(overallStatus=" + this.overallStatus + ", detailedReport=" + this.detailedReport + ", canFixYesterday=" + this.canFixYesterday + ')';
    }
}
