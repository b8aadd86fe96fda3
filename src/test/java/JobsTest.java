/*
 * Runs the applet's main jobs end to end through AppletHarness, each test from a fresh start.
 * Results are read from the same components a user sees and, at the end, from the three strings
 * the page collects. The two helpers build the usual states: a persona moral with ISR cargos and
 * an abono, or a complementaria with a prior payment. Amounts in the assertions follow from those
 * inputs, and the applet shows them with thousands commas and abonos in parentheses.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

/** One test for each job of ../shared/JOBS.md, on the inputs given there. */
class JobsTest extends AppletHarness {

    /** Job 6's amounts on ISR personas morales. */
    private void amounts() {
        // Cargos of 5000 plus 200 of Parte Actualizada, less an abono of 1000 of Crédito al
        // Salario, so the tests expect a net of 4,200.
        moral();
        type("txtCar", "5000");
        type("txtCarg", "200");
        choose("chApp", "Crédito al Salario");
        type("txtApp", "1000");
    }

    /** Job 8's prior payment, with the date typed key by key. */
    private void priorPayment() {
        moral();
        choose("chTipo", "Complementaria");
        type("txtCar", "10000");
        type("txtMon", "3000");
        // Eight digits typed one key at a time; the field inserts the slashes, giving 15/01/2026,
        // and the net is 10000 − 3000 = 7,000.
        keys("txtFecha", "15012026");
    }

    @Test
    void startOpensTheRfcEntryOnly() throws Exception {
        // No MaxConceptos parameter is given, yet iMaxConceptos reads 5 below, so 5 is what the
        // applet takes when the page omits it.
        start(null);
        Set<String> enabled = new TreeSet<>();
        // Every declared field of the five input types is checked; before identification only the
        // RFC, its confirmation and Continuar may be enabled.
        for (Field f : AppImpuesto.class.getDeclaredFields()) {
            Class<?> t = f.getType();
            if (t == TextField.class || t == Choice.class || t == Checkbox.class || t == Button.class || t == List.class) {
                if (((Component) c(f.getName())).isEnabled()) enabled.add(f.getName());
            }
        }
        assertEquals(Set.of("btRfc", "txtRfc", "txtRfc2"), enabled);
        // Years run from 2002 to the server year 2026, 25 in all, with the server year selected.
        String[] years = items("chEje");
        assertEquals("2002", years[0]);
        assertEquals("2026", years[years.length - 1]);
        assertEquals(25, years.length);
        assertEquals("2026", ((Choice) c("chEje")).getSelectedItem());
        assertEquals(5, (int) c("iMaxConceptos"));
    }

    @Test
    void continuarLoadsThePersonType() {
        start("5");
        moral();
        assertTrue(((Component) c("txtRazon")).isVisible());
        assertFalse(((Component) c("txtPaterno")).isVisible());
        assertEquals("Impuesto Sobre la Renta", ((Choice) c("chImpBase")).getSelectedItem());
        assertEquals("ISR personas morales", ((Choice) c("chImp")).getSelectedItem());

        // A second start replaces the applet. A 13-character RFC gives a persona física, showing
        // the surname field and a física ISR concept instead.
        start("5");
        identify("ABCD900215AB1");
        assertTrue(((Component) c("txtPaterno")).isVisible());
        assertFalse(((Component) c("txtRazon")).isVisible());
        assertEquals("ISR personas físicas. Actividad empresarial y profesional", ((Choice) c("chImp")).getSelectedItem());
    }

    @Test
    void taxTypeListsItsConceptsAndAConceptItsItems() {
        start("5");
        moral();
        // Changing the tax refills chImp, and choosing a concept refills both the cargo choice
        // chCar and the abono choice chApp with that concept's items.
        choose("chImpBase", "Impuesto al Valor Agregado");
        assertArrayEquals(new String[] {"Impuesto al valor agregado", "IVA ajuste", "IVA actos accidentales", "IVA retenciones"}, items("chImp"));
        choose("chImp", "IVA actos accidentales");
        assertArrayEquals(new String[] {"Parte Actualizada", "Recargos"}, items("chCar"));
        assertArrayEquals(new String[] {"Otros Estímulos", "Certificados TESOFE"}, items("chApp"));
    }

    @Test
    void periodicityListsItsPeriods() {
        start("5");
        moral();
        choose("chImpBase", "Impuesto al Valor Agregado");
        // Periods are monthly by default, 12 of them. Trimestral gives 4 and semestral 2, each
        // checkbox replacing the list.
        assertEquals(12, items("chPer").length);
        check("chkT");
        assertEquals("4º Octubre-Diciembre", items("chPer")[3]);
        assertEquals(4, items("chPer").length);
        check("chkS");
        assertArrayEquals(new String[] {"1º Enero-Junio", "2º Julio-Diciembre"}, items("chPer"));
        // chkLiq gives 12 six-month windows, the last from December to May, and adds the year
        // after the server's, 2027, to the years.
        check("chkLiq");
        String[] windows = items("chPer");
        assertEquals(12, windows.length);
        assertEquals("Diciembre-Mayo", windows[11]);
        assertEquals("2027", items("chEje")[items("chEje").length - 1]);

        // Under ISR, trimestral leaves only the first quarter and only the year 2002. chkEjeDos is
        // enabled in that state and brings back all 25 years.
        choose("chImpBase", "Impuesto Sobre la Renta");
        check("chkT");
        assertArrayEquals(new String[] {"1º Enero-Marzo"}, items("chPer"));
        assertArrayEquals(new String[] {"2002"}, items("chEje"));
        assertTrue(((Checkbox) c("chkEjeDos")).isEnabled());
        check("chkEjeDos");
        assertEquals(25, items("chEje").length);
    }

    @Test
    void paymentTypeEnablesThePriorPayment() {
        start("5");
        moral();
        for (String tipo : new String[] {"Complementaria", "Corrección Fiscal"}) {
            // Both Complementaria and Corrección Fiscal open the prior payment's amount and date;
            // going back to Normal closes them again.
            choose("chTipo", tipo);
            assertTrue(((Component) c("txtMon")).isEnabled(), tipo);
            assertTrue(((Component) c("txtFecha")).isEnabled(), tipo);
        }
        choose("chTipo", "Normal");
        assertFalse(((Component) c("txtMon")).isEnabled());
        assertFalse(((Component) c("txtFecha")).isEnabled());
    }

    @Test
    void amountsGoToTheListAndCantidadAPagar() {
        start("5");
        amounts();
        // There is one line per cargo or abono: a cargo's amount ends its line plain, an abono's
        // in parentheses. txtNet is 5000 + 200 − 1000 = 4,200, while txtCar keeps its own 5,000.
        String[] lines = items("lstCargoAbono");
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("Parte Actualizada ") && lines[0].endsWith(" 200"), lines[0]);
        assertTrue(lines[1].startsWith("Crédito al Salario ") && lines[1].endsWith(" (1,000)"), lines[1]);
        assertEquals("4,200", text("txtNet"));
        assertEquals("5,000", text("txtCar"));
        // An item already in the list is taken out of its choice, so it can't be entered twice.
        assertFalse(Arrays.asList(items("chCar")).contains("Parte Actualizada"));
        assertFalse(Arrays.asList(items("chApp")).contains("Crédito al Salario"));
    }

    @Test
    void deleteKeyRemovesAnEntry() {
        start("5");
        amounts();
        ((List) c("lstCargoAbono")).select(0);
        // The line is selected without an ItemEvent, and Delete goes to the list itself. The
        // removed item returns to chCar, and the net drops by its 200 to 4,000.
        key("lstCargoAbono", KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
        assertEquals(1, items("lstCargoAbono").length);
        assertTrue(items("lstCargoAbono")[0].startsWith("Crédito al Salario"));
        assertTrue(Arrays.asList(items("chCar")).contains("Parte Actualizada"));
        assertEquals("4,000", text("txtNet"));
    }

    @Test
    void priorPaymentIsTypedAndAccepted() {
        start("5");
        priorPayment();
        assertEquals("15/01/2026", text("txtFecha"));
        assertEquals("7,000", text("txtNet"));
        // Accepting puts the typed date into the detail, and the total is the 7,000 net, not the
        // 10,000 cargo.
        press("btAceptar");
        assertTrue(Arrays.asList(items("lstDatos")).contains("  Fecha del monto pagado con anterioridad: 15/01/2026"));
        assertEquals("7,000", text("lblImporte"));
    }

    @Test
    void firstInstallmentSplitsTheAmount() {
        start("5");
        priorPayment();
        // With 2,000 paid in the first installment, txtSinParcialidad holds the rest, 7000 − 2000
        // = 5,000, and txtNet shows only the installment.
        type("txtConParcialidad", "2000");
        assertEquals("5,000", text("txtSinParcialidad"));
        assertEquals("2,000", text("txtNet"));
    }

    @Test
    void aceptarConceptoAddsTheDetailAndTotal() {
        start("5");
        moral();
        // Accepted with the payment type left at Normal. The first detail line names the concept
        // and type, the second the period with the server year, and a dashed line closes the
        // concept's block.
        accept("Enero", "5000");
        String[] detalle = items("lstDatos");
        assertEquals("ISR personas morales ( Normal )", detalle[0]);
        assertEquals("  Período: Enero de 2026", detalle[1]);
        assertTrue(detalle[detalle.length - 1].startsWith("-----"));
        assertEquals("5,000", text("lblImporte"));
        // lblImporte is the running total over the accepted concepts: 5,000 + 3,000.
        accept("Febrero", "3000");
        assertEquals("8,000", text("lblImporte"));
    }

    @Test
    void borrarConceptoRemovesItsLines() {
        start("5");
        moral();
        accept("Enero", "2000");
        int first = items("lstDatos").length;
        accept("Febrero", "800");
        assertEquals("2,800", text("lblImporte"));
        // Selecting any line of a concept's block, here the first concept's heading, enables
        // Borrar Concepto, which removes the whole block. The total drops to 800, the Febrero
        // block moves to the top, and the list is back to one block's worth of lines.
        selectLine("lstDatos", 0);
        assertTrue(((Button) c("btBorraDatos")).isEnabled());
        press("btBorraDatos");
        assertEquals("800", text("lblImporte"));
        assertEquals("  Período: Febrero de 2026", items("lstDatos")[1]);
        assertEquals(first, items("lstDatos").length);
    }

    @Test
    void borrarTodoAsksAndClears() throws Exception {
        start("5");
        moral();
        accept("Enero", "5000");
        String question = "Se borrarán todos los conceptos y datos de identificación capturados. ¿Desea continuar?";
        // Cancelar leaves the captured concept and the RFC untouched. Aceptar empties the detail
        // and the RFC and returns to the RFC-only state, with the name field disabled.
        assertEquals(question, dialog(() -> press("btBorraTodo"), "Cancelar"));
        assertEquals("5,000", text("lblImporte"));
        assertEquals("ABC020304XY1", text("txtRfc"));
        assertEquals(question, dialog(() -> press("btBorraTodo"), "Aceptar"));
        assertEquals(0, items("lstDatos").length);
        assertEquals("", text("txtRfc"));
        assertTrue(((Component) c("txtRfc")).isEnabled());
        assertFalse(((Component) c("txtRazon")).isEnabled());
    }

    @Test
    void enviarHandsTheDataToThePage() {
        start("5");
        amounts();
        // Accepts job 6's amounts with the period and payment type left as they are, which the
        // chains show as Enero and a total of 4,200.
        press("btAceptar");
        // Each chain is a run of key=value pairs, ending in EOF| for this one and || for the
        // original chain. Among the values, 5200 is 5000 + 200, and 4200 is that less the 1000
        // abono, as on screen.
        assertEquals("10001=ABC020304XY1|10006=EMPRESA DEMO|10017=4200|10102=1|10127=2026|10122=1|10104=5000|10105=200|10108=5200|10109=1000|10116=1000|10117=4200|10120=4200|EOF|",
                app.appEnviaDatos());
        assertTrue(app.appEnviaImpresion().startsWith("R.F.C.:ABC020304XY1|Denominación o Razón Social:EMPRESA DEMO|Total efectivamente pagado:4,200|ISR personas morales|Período: Enero|"));
        // appEnviaCadOriginal is called after appEnviaDatos here and in RulesTest; fields with no
        // value appear as bare keys.
        assertEquals("||10001=ABC020304XY1|10017=4200|20001=|20002=|40002=|40003=|10102=1|10127=2026|10122=1|10104=5000|10105=200|10108=5200|10109=1000|10116=1000|10117=4200|10120=4200|30003=|30004=||",
                app.appEnviaCadOriginal());
        // After the three calls the form is back at its start, with the RFC empty and enabled and
        // no concepts.
        assertEquals("", text("txtRfc"));
        assertTrue(((Component) c("txtRfc")).isEnabled());
        assertEquals(0, items("lstDatos").length);
    }
}
