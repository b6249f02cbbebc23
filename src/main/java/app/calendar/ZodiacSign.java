/*
 * Twelve signs in declaration order, each carrying an index from 0 to 11 that equals its ordinal.
 */
package app.calendar;

public enum ZodiacSign
{
    Mesha("Mesha", "ಮೇಷ", 0),
    Vrishabha("Vrishabha","ವೃಷಭ", 1),
    Mithuna("Mithuna","ಮಿಥುನ" ,2),
    Karkataka("Karkataka","ಕರ್ಕಾಟಕ", 3),
    Simha("Simha", "ಸಿಂಹ", 4),
    Kanya("Kanya","ಕನ್ಯಾ", 5),
    Thula("Thula","ತುಲಾ" ,6),
    Vrishchika("Vrishchika","ವೃಶ್ಚಿಕ", 7),
    Dhanu("Dhanu", "ಧನು", 8),
    Makara("Makara","ಮಕರ", 9),
    Kumba("Kumba","ಕುಂಭ" ,10),
    Meena("Meena","ಮೀನ", 11);

    public final int index;

    /**
     * Of the three arguments, only index is kept in a field.
     */
    private ZodiacSign(String englishName, String kannadaName, int index)
    {
        this.index = index;
    }
}
