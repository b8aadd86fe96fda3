/*
 * Checks the applet's refusals and field rules case by case, each from a fresh start with the
 * server date 16/12/2026, so date and period limits are judged against that day. Most cases build
 * a nearly valid state, change one input, and compare the text of the alert the applet raises,
 * which alert reads and dismisses with Aceptar. The key tests type one character at a time so the
 * fields' key filters run, while the other tests set text whole.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The rules, branches and error paths that the jobs rest on, grouped by part. */
class RulesTest extends AppletHarness {

    /**
     * Presses Aceptar Concepto, which must raise an alert, and returns the alert's text.
     */
    private String aceptar() throws InterruptedException {
        return alert(() -> press("btAceptar"));
    }

    @Nested
    class Rfc {
        /**
         * '|' separates the columns so messages may hold commas, and the quoted "" makes the first
         * row's values empty strings rather than null. The rows are nothing entered, 8 characters,
         * a digit first, month 13 in the date part, and a confirmation differing in its last
         * character.
         */
        @ParameterizedTest
        @CsvSource(delimiter = '|', quoteCharacter = '"', value = {
            "\"\"            | \"\"            | Debe introducir su RFC y su confirmación.",
            "ABC02030      | ABC02030      | La longitud del RFC debe ser de 12 ó 13 caracteres.",
            "1BCD900215AB1 | 1BCD900215AB1 | Los primeros caracteres (tres o cuatro) deben ser letras o '&'.",
            "ABCD901315AB1 | ABCD901315AB1 | Fecha de nacimiento o fecha de inicio de actividades en RFC inválida.",
            "ABC020304XY1  | ABC020304XY2  | La confirmación de su RFC no es válida."})
        void rfcChecks(String rfc, String confirma, String message) throws Exception {
            start("5");
            type("txtRfc", rfc);
            type("txtRfc2", confirma);
            // Both fields have lost focus before Continuar is pressed, as after a user's typing.
            assertEquals(message, alert(() -> press("btRfc")));
        }
    }

    @Nested
    class Teclas {
        @Test
        void rfcTakesLettersDigitsEnieAndAmpersand() {
            start("5");
            // The hyphen and the space are dropped as the keys arrive. The lowercase a stays until
            // the field loses focus, which typing into txtRfc2 causes, and is then upper-cased.
            keys("txtRfc", "aÑ&-1 ");
            assertEquals("aÑ&1", text("txtRfc"));
            type("txtRfc2", "x");
            assertEquals("AÑ&1", text("txtRfc"));
        }

        @Test
        void amountsTakeDigitsOnly() {
            start("5");
            moral();
            // Letters, the hyphen and the slash are refused, leaving only the digits.
            keys("txtCar", "1a-2/");
            assertEquals("12", text("txtCar"));
        }

        @Test
        void dateTakesTenCharacters() {
            start("5");
            moral();
            choose("chTipo", "Complementaria");
            // With the slashes inserted, a ninth digit would pass ten characters, so the final 9
            // is dropped.
            keys("txtFecha", "150120269");
            assertEquals("15/01/2026", text("txtFecha"));
        }
    }

    @Nested
    class Fechas {
        /**
         * The rows are an empty date, a date not in dd/mm/aaaa, one after the server day
         * 16/12/2026, one before the start of the chosen Febrero period, and one before
         * 01/03/2002.
         */
        @ParameterizedTest
        @CsvSource(delimiter = '|', quoteCharacter = '"', value = {
            "Enero   | \"\"         | Hacen falta datos para el tipo de pago. (Fecha de Pago con Anterioridad)",
            "Enero   | 1/1/2026   | Fecha de Pago con Anterioridad inválida. Formato (dd/mm/aaaa).",
            "Enero   | 31/12/2026 | Fecha de Pago con Anterioridad inválida. (La fecha no debe ser mayor al día de hoy).",
            "Febrero | 15/01/2026 | Fecha de Pago con Anterioridad inválida. (La fecha no debe ser menor al inicio del período).",
            "Enero   | 28/02/2002 | Fecha de Pago con Anterioridad inválida. (La fecha no debe ser menor al 01/03/2002)."})
        void priorPaymentDateChecks(String periodo, String fecha, String message) throws Exception {
            start("5");
            moral();
            choose("chTipo", "Complementaria");
            choose("chPer", periodo);
            type("txtCar", "10000");
            type("txtMon", "3000");
            // The date is set whole, not key by key, so the key filter that adds slashes doesn't
            // run and 1/1/2026 stays short.
            type("txtFecha", fecha);
            assertEquals(message, aceptar());
        }
    }

    @Nested
    class Periodos {
        @Test
        void notAfterTheServerMonth() throws Exception {
            start("5");
            moral();
            choose("chImpBase", "Impuesto al Valor Agregado");
            check("chkS");
            check("chkLiq");
            // Semestral liquidación offers 2027, and Enero-Junio 2027 lies after the server month,
            // December 2026.
            choose("chEje", "2027");
            choose("chPer", "Enero-Junio");
            type("txtCar", "100");
            assertEquals("El mes o período seleccionado no debe ser mayor al mes o período actual.", aceptar());
        }

        @Test
        void notBeforeMarch2002() throws Exception {
            start("5");
            moral();
            // The year 2002, with the period left as it is, falls before March 2002, the earliest
            // month accepted.
            choose("chEje", "2002");
            type("txtCar", "100");
            assertEquals("El Mes seleccionado no debe ser menor a 03/2002", aceptar());
        }
    }

    @Nested
    class AceptarConcepto {
        @Test
        void needsAnAmount() throws Exception {
            start("5");
            moral();
            // No Impuesto a Cargo is typed at all.
            assertEquals("Impuesto a Cargo: debe ser mayor a cero", aceptar());
        }

        @Test
        void aplicacionesNotAboveCargos() throws Exception {
            start("5");
            moral();
            type("txtCar", "500");
            choose("chApp", "Crédito al Salario");
            // An abono of 1000 against a cargo of 500.
            type("txtApp", "1000");
            assertEquals("Los abonos no pueden ser mayores a los cargos.", aceptar());
        }

        @Test
        void conceptOnlyOncePerPeriod() throws Exception {
            start("5");
            moral();
            accept("Enero", "5000");
            // The period is still Enero, so this second ISR concept repeats the accepted one.
            type("txtCar", "3000");
            assertEquals("Concepto repetido, ya existe para el mismo período. Revise la información.", aceptar());
        }

        @Test
        void needsTheName() throws Exception {
            start("5");
            // Identified, but no razón social is typed; the refusal leaves the detail empty.
            identify("ABC020304XY1");
            type("txtCar", "5000");
            assertEquals("Hacen falta datos de Identificación", aceptar());
            assertEquals(0, items("lstDatos").length);
        }

        @Test
        void stopsAtMaxConceptos() throws Exception {
            // With MaxConceptos 1, Aceptar Concepto is disabled after one concept. aceptar still
            // dispatches its ActionEvent, and the test expects the applet's own limit message in
            // answer.
            start("1");
            moral();
            accept("Enero", "5000");
            assertFalse(((Component) c("btAceptar")).isEnabled());
            choose("chPer", "Febrero");
            type("txtCar", "3000");
            assertEquals("Solo se permite la captura de 1 Conceptos.", aceptar());
        }

        @Test
        void excludedConceptIsRefused() throws Exception {
            start("5");
            identify("ABCD900215AB1");
            type("txtPaterno", "PEREZ");
            type("txtNombre", "JUAN");
            accept("Enero", "5000");
            // The física's first concept excludes the régimen intermedio one. Choosing it raises
            // the alert at once, and accepting it anyway is refused with the same text.
            String excluded = "Este concepto es excluido por: ISR personas físicas. Actividad empresarial y profesional";
            assertEquals(excluded, alert(() -> choose("chImp", "ISR personas físicas. Actividad empresarial. Régimen intermedio")));
            type("txtCar", "3000");
            assertEquals(excluded, aceptar());
        }
    }

    @Nested
    class Parcialidades {
        /**
         * A cargo of 10000 and a prior payment of 3000 give a Cantidad a pagar of 7,000.
         */
        private void prior() {
            start("5");
            moral();
            choose("chTipo", "Complementaria");
            type("txtCar", "10000");
            type("txtMon", "3000");
            type("txtFecha", "15/01/2026");
        }

        @Test
        void installmentNotBelowCantidadAPagarIsDropped() {
            prior();
            type("txtConParcialidad", "2000");
            // Raising the prior payment to 8000 lowers Cantidad a pagar to 2,000. The 2,000
            // installment is no longer below it, so both installment fields are emptied.
            type("txtMon", "8000");
            assertEquals("", text("txtConParcialidad"));
            assertEquals("", text("txtSinParcialidad"));
            assertEquals("2,000", text("txtNet"));
        }

        @Test
        void aceptarRefusesAnInstallmentNotBelowCantidadAPagar() throws Exception {
            prior();
            // 7000 equals Cantidad a pagar; Aceptar refuses it and empties the field.
            type("txtConParcialidad", "7000");
            assertEquals("El Dato no es válido, favor de revisar sus importes", aceptar());
            assertEquals("", text("txtConParcialidad"));
        }
    }

    @Nested
    class Envio {
        @Test
        void nothingCapturedGivesEof() {
            start("5");
            // With nothing captured, the data and print chains are just EOF| and the original
            // chain is empty.
            assertEquals("EOF|", app.appEnviaDatos());
            assertEquals("EOF|", app.appEnviaImpresion());
            assertEquals("", app.appEnviaCadOriginal());
        }

        @Test
        void originalChainFollowsTheTaxRows() {
            start("5");
            moral();
            choose("chImpBase", "Impuesto al Valor Agregado");
            accept("Enero", "100");
            choose("chImpBase", "Impuesto Sobre la Renta");
            accept("Enero", "200");
            accept("Febrero", "300");
            // Called first, with its result ignored, in the order the page's Enviar uses; only the
            // original chain is checked.
            app.appEnviaDatos();
            // The IVA concept's 100, accepted first, comes after the ISR concepts' 200 and 300,
            // and the 600 near the start is their sum.
            assertEquals("||10001=ABC020304XY1|10017=600|20001=|20002=|40002=|40003=|"
                    + "10102=1|10127=2026|10122=1|10104=200|10108=200|10116=0|10117=200|10120=200|"
                    + "10102=2|10127=2026|10122=1|10104=300|10108=300|10116=0|10117=300|10120=300|"
                    + "11902=1|11927=2026|11922=1|11904=100|11908=100|11916=0|11917=100|11920=100|30003=|30004=||",
                    app.appEnviaCadOriginal());
        }
    }
}
