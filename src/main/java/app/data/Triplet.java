/*
 * Holds three public string fields; the constructor takes code first, then label and detail.
 */
package app.data;

public class Triplet
{
    public String label;
    public String detail;
    public String code;

    public  Triplet (String code, String label, String detail)
    {
        this.label = label;
        this.detail = detail;
        this.code = code;
    }
}
