import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.util.Calendar;
import java.util.Vector;

public class AppImpuesto extends Applet {
    // variables Globales
    private static String sTipoPersona="M"; // M = Persona Moral, F = Persona Fisica
    /**
     * Static, so every instance of the applet loaded by the same class loader reads the same
     * server date.
     */
    private static String sFechaServer = "";
    private int iRengActual    = 0;
    /**
     * Starts with room for 10 entries and grows by 10.
     */
    private Vector vCargoAbono = new Vector(10,10);
    private int[] aCtrlPeriodo = null;   // Almacena que Periodo_CUR pertenece a cada Posición Seleccionada en el ScrollBox
    // Entrada de Datos
    private TextField txtRfc = new TextField();
    private TextField txtRazon = new TextField();
    private TextField txtPaterno = new TextField();
    private TextField txtMaterno = new TextField();
    private TextField txtNombre = new TextField();
    private TextField txtRfc2 = new TextField();
    private TextField txtFecha = new TextField();
    private TextField txtCarg = new TextField();
    private TextField txtApp = new TextField();
    private TextField txtFav = new TextField();
    private TextField txtMon = new TextField();
    private TextField txtCar = new TextField();
    private TextField txtConParcialidad = new TextField();
    private TextField txtSinParcialidad = new TextField();
    private Choice chImp = new Choice();
    private Choice chImpBase = new Choice();
    private Choice chPer = new Choice();
    private Choice chTipo = new Choice();
    private Choice chEje = new Choice();
    private Choice chCar = new Choice();
    private Choice chApp = new Choice();
    /**
     * The four periodicity boxes share cbg, so selecting one clears the others; Mensual starts
     * selected.
     */
    private Checkbox chkM = new Checkbox("Mensual", cbg, true);
    private Checkbox chkT = new Checkbox("Trimestral", cbg, false);
    private Checkbox chkC = new Checkbox("Cuatrimestral", cbg, false);
    private Checkbox chkS = new Checkbox("Semestral", cbg, false);
    private Checkbox chkLiq = new Checkbox();
    private Checkbox chkEjeDos = new Checkbox();
    // Etiquetas
    private Label lblRazon = new Label();
    private Label lblRazon2 = new Label();
    private Label lblPaterno = new Label();
    private Label lblMaterno = new Label();
    private Label lblNom = new Label();
    private Label lblFecha = new Label();
    private Label lblApp = new Label();
    private Label lblExc = new Label();
    private Label lblFav = new Label();
    private Label lblMon = new Label();
    private Label lblNet = new Label();
    private Label lblCar = new Label();
    private Label lblCarg = new Label();
    private Label lblImp = new Label();
    private Label lblEje = new Label();
    private Label lblPeriodo = new Label();
    private Label lblTotEfecPag = new Label();
    private Label lblImporte = new Label();
    private Label lblTipo = new Label();
    private Label lblDetalle = new Label();
    private Label lblVersion = new Label();
    private Label lblConParcialidad = new Label();
    private Label lblSinParcialidad = new Label();
    // Controles Varios
    private Button btAceptar = new Button();
    private Button btRfc = new Button();
    // Variables de Control
    private Component oFocus = null;
    private Component oFocusC = null;
    // Listas
    private List lstDatos = new ListaDatos(this);
    private List lstCargoAbono = new List();

    // Objetos
    class itemCargoAbono {
        /**
         * m_monto holds a digit string that calculaMontos parses, and m_choice is compared trimmed
         * against the type code.
         */
        protected String m_cve    = "";
        protected String m_desc   = "";
        protected String m_choice = "";
        protected String m_monto  = "";
        protected int m_orden  = 0;
        protected void cargaDatos(String cve, String desc, String choice, String monto, int orden) {
            this.m_cve    = cve;
            this.m_desc   = desc;
            this.m_choice = choice;
            this.m_monto  = monto;
            this.m_orden  = orden;
        }
    }


    private boolean validaInformacion() {
        boolean resultado = true;

        // Checks run in a fixed order and stop at the first failure; oFocus is left on the field
        // the caller should focus.
        if(validaCabecera()!=0){
            alert("Validación", "Hacen falta datos de Identificación");
            resultado = false;
        }
        else{
            // Revisa que sea mayor a cero
            if (resultado && Long.valueOf("0" + sinComas(txtFav.getText())).longValue() <= 0
                    && Long.valueOf("0" + sinComas(txtCar.getText())).longValue() <= 0) {
                if (txtFav.isEnabled()) {
                    oFocus = txtFav;
                    alert("Validación", lblCar.getText() + " o " + lblFav.getText() + " debe ser mayor a cero ");
                }
                else {
                    oFocus = txtCar;
                    alert("Validación", lblCar.getText() + " debe ser mayor a cero ");
                }
                resultado = false;
            }
            else if (resultado && totalFormasPago() > totalContribuciones()) {
                if (txtFav.isEnabled()) { oFocus = txtFav; }
                else { oFocus = txtCar; }
                alert("Validación", "Los abonos no pueden ser mayores \n a los cargos.");
                resultado = false;
            }
            else{
                // Tipos de pago 1 y 2: revisa parcialidad, monto y fecha pagados con anterioridad
                if(resultado && (chTipo.getSelectedIndex()==1 || chTipo.getSelectedIndex()==2)){
                    if(!txtConParcialidad.getText().trim().equals("") && !txtConParcialidad.getText().trim().equals("0")){
                        if (!calculaConParcialidad()) {
                            // Both installment fields are cleared and the method returns at once,
                            // skipping the amount and date checks.
                            txtSinParcialidad.setText("");
                            txtConParcialidad.setText("");

                            if(txtMon.getText().trim().equals("") && txtFecha.getText().trim().length()>0){
                              oFocus = txtMon;
                              alert("Validación", "Hacen falta datos para el tipo de pago.\n(Monto Pagado con Anterioridad)");
                              resultado = false;
                            }else{
                              oFocus = txtConParcialidad;
                              alert("Error.", "El Dato no es válido, favor de revisar sus importes");
                              resultado = false;
                            }
                           return resultado;
                        }
                    }
                    String sFecha = txtFecha.getText().trim();
                    if(resultado && chTipo.getSelectedIndex()==1 && txtMon.getText().trim().equals("")){
                        oFocus = txtMon;
                        alert("Validación", "Hacen falta datos para el tipo de pago.\n(Monto Pagado con Anterioridad)");
                        return false;
                    }

                    if (resultado && !txtMon.getText().trim().equals("")) {
                        if (sFecha.equals("")) {
                            oFocus = txtFecha;
                            alert("Validación", "Hacen falta datos para el tipo de pago.\n(Fecha de Pago con Anterioridad)");
                            resultado = false;
                        }
                        else {
                            resultado = validaRangoFecha(sFecha, true);
                        }
                    }
                    else {
                        if (resultado && sFecha.length() > 0) {
                            oFocus = txtMon;
                            alert("Validación", "Hacen falta datos para el tipo de pago.\n(Monto Pagado con Anterioridad)");
                            resultado = false;
                        }
                    }

                }else{
                    // The other payment types only check the installment amount.
                    if(resultado && !txtConParcialidad.getText().trim().equals("") && !txtConParcialidad.getText().trim().equals("0")){
                       if (!calculaConParcialidad()) {
                            oFocus = txtConParcialidad;
                            txtSinParcialidad.setText("");
                            alert("Error.", "El Dato no es válido, favor de revisar sus importes");
                            resultado = false;
                        }

                    }
                }
            }
        }
        return resultado;
    }

    // Habilita o inhabilita la captura del encabezado

    private void habilitaCabecera(boolean bEsta) {
        // Only the name fields of the current person type are toggled; the other type's fields
        // keep their state.
        txtRfc.setEnabled(bEsta);
        txtRfc2.setEnabled(bEsta);
        if (sTipoPersona.equals("F")) {
            txtPaterno.setEnabled(bEsta);
            txtMaterno.setEnabled(bEsta);
            txtNombre.setEnabled(bEsta);
        }
        else if (sTipoPersona.equals("M")) {
            txtRazon.setEnabled(bEsta);
        }
    }

    // Revisa que la información del encabezado este bien ingresada
    
    private int validaCabecera(){
        // Returns -1 and sets oFocus on the first empty required field, in the order listed; 0
        // when all are present and both RFC entries match. Any sTipoPersona other than "F" or "M"
        // returns 0.
        int state = 0;
        TextField temp = null;
        
        if (sTipoPersona.equals("F")) {
            if (txtRfc.getText().trim().equals("")) {temp=txtRfc;}
            else if (txtRfc2.getText().trim().equals("")) {temp=txtRfc2;}
            else if (txtPaterno.getText().trim().equals("")) {temp=txtPaterno;}
            else if (txtNombre.getText().trim().equals("")) {temp=txtNombre;}
            else if (!txtRfc2.getText().trim().equals(txtRfc.getText().trim())) {temp=txtPaterno;}
        }
        
        else if (sTipoPersona.equals("M")) {
            if (txtRfc.getText().trim().equals("")) {temp=txtRfc;}
            else if (txtRfc2.getText().trim().equals("")) {temp=txtRfc2;}
            else if (txtRazon.getText().trim().equals("")) {temp=txtRazon;}
            else if (!txtRfc2.getText().trim().equals(txtRfc.getText().trim())) {temp=txtRazon;}
        }
        
        if (temp != null) {
            oFocus = temp; 
            temp = null;
            state = -1;
        }
        else {state = 0;}
        
        return state;
    }

    // Con iFVal 1 revisa que la Fecha no sea mayor a la del servidor; si no, que sea anterior a marzo de 2002
    private boolean fechaCorriente(String sFecha, int iFVal) {
        int iDia=0, iMes=0, iAno=0;
        Calendar oF1 = Calendar.getInstance();
        Calendar oF2 = obtenFechaServer();
        // Fixed offsets require dd/mm/yyyy with two-digit day and month; any other layout fails to
        // parse or reads the wrong fields. Calendar months are zero-based, hence the minus one
        // below.
        int iYP = Integer.valueOf(sFecha.substring(6, 10)).intValue();
        int iMP = Integer.valueOf(sFecha.substring(3, 5)).intValue() - 1;
        int iDP = Integer.valueOf(sFecha.substring(0, 2)).intValue();
        oF1.clear();
        oF1.set(iYP, iMP, iDP);
        if (iFVal == 1) {
            // oF1 was cleared to midnight while the server date keeps the local time of day, so a
            // date equal to the server day passes through before(), not equals().
            if (oF1.before(oF2) || oF1.equals(oF2)) {return true;} else {return false;}
        }
        else {
            oF2.clear();
            // Month index 2 is March and before() is strict, so 01/03/2002 itself is rejected.
            oF2.set(2002, 2, 1);
            return oF1.before(oF2);
        }
    }

    private Calendar obtenFechaServer() {
      Calendar fecha = Calendar.getInstance();

      // sFechaServer is split on "/" as day/month/year; a null value falls back to the local
      // current date.
      if (sFechaServer != null) {
        String sTmp = sFechaServer;
        int i = sTmp.indexOf("/");

        // Obtener el Día
        int iDia = Integer.valueOf(sTmp.substring(0, i));
        sTmp = sTmp.substring(i+1, sTmp.length());
        i = sTmp.indexOf("/");

        // Obtener el Mes
        int iMes = Integer.valueOf(sTmp.substring(0, i));
        sTmp = sTmp.substring(i+1, sTmp.length());

        // Obtener el Año
        int iAño = Integer.valueOf(sTmp.substring(0, sTmp.length()));

        // Only the date is set, so the hour and minutes remain those of the local clock.
        fecha.set(iAño, (iMes - 1), iDia);
      }

      return fecha;
    }


    // Busca la Posicion de un valor da un Renglon de la Matris
    private int traePosicion(String sDet, int iTabla){
        int iCont = 0;
        if (iTabla ==1) {
            for(iCont=0;iCont<aImpuestosG[0].length;iCont++){
                if(aImpuestosG[0][iCont].trim().equals(sDet.trim())){
                    break;
                }
            }
        }
        else if (iTabla == 2) {
            for(iCont=0;iCont<aCargosG[0].length;iCont++){
                if(aCargosG[0][iCont].trim().equals(sDet.trim())){
                    break;
                }
            }
        }
        else if (iTabla == 3) {
            for(iCont=0;iCont<aAplicacionesG[0].length;iCont++){
                if(aAplicacionesG[0][iCont].trim().equals(sDet.trim())){
                    break;
                }
            }
        }
        // Returns the column index of the matching header in row 0. If no header matches, the
        // result equals the row length and indexing with it throws. A table number other than 1, 2
        // or 3 returns 0.
        return iCont;
    }

    // Calular montos
    private long calculaMontos(String sTipo) {
        long lpost = 0;
        if (sTipo.equals("1")) {
            // Only type "1" starts from the charge field, and the "0" prefix turns an empty field
            // into zero. This parse is outside the try, so its NumberFormatException reaches the
            // caller.
            lpost = Long.valueOf("0" + sinComas(txtCar.getText())).longValue();
        }
        try {
            for (int iCiclo = 0; iCiclo < vCargoAbono.size(); iCiclo++) {
                itemCargoAbono obj = (itemCargoAbono)vCargoAbono.elementAt(iCiclo);
                // Entry amounts are parsed as plain digits, without the "0" prefix or comma
                // removal, so an empty or formatted amount lands in the catch and the whole total
                // becomes 0.
                if (obj.m_choice.trim().equals(sTipo)) {lpost = lpost + Long.valueOf(obj.m_monto).longValue();}
            }
        }
        catch(NumberFormatException ne) {
            alert("Error.", "Excepción al formatear un número.\n(" + ne.getMessage() + ")");
            return 0;
        }
        return lpost;
    }

    // Indica si el impuesto admite trimestre para personas morales y limpia Periodo y Ejercicio

    private boolean validaTrimestre() {
        boolean resultado = false;
        int iCiclo = 0;
        itemCargoAbono obj = null;

        int iPosTrimestre = traePosicion("Trimestre", 1);
        String tr = aImpuestosG[iRengActual][iPosTrimestre].trim();
        // True only for "A" or "S" in the Trimestre column together with a persona moral.
        if ( (tr.equals("A") || tr.equals("S")) && sTipoPersona.equals("M") )
            resultado = true;
        // The period and year lists are cut down to their first item unless the column holds "N".
        if (!tr.equals("N")){
            // Remueve los elementos previos de Periodo y Ejercicio
            eliminaItem(chPer);
            eliminaItem(chEje);
        }
        return resultado;
    }

    private void eliminaItem(Choice oChoice) {
        int iMax = oChoice.getItemCount();
        // Items shift down after each removal, so index 1 is removed iMax-1 times and only the
        // first item is kept; five items leave one.
        for (int iCiclo = 1; iCiclo < iMax; iCiclo++) {
            oChoice.remove(1);
        }
    }

    private void populaEjercicio(String sMas) {
        int iAnoMax = 0;
        int iAnoMin = 2002;
        if (sMas.equals("SB")) {
            int iMesFS = obtenFechaServer().get(Calendar.MONTH);
            // From August on, the "SB" list extends one year past the server year; with server
            // year Y it lists 2002 through Y+1.
            if ( iMesFS >= Calendar.AUGUST && iMesFS <= Calendar.DECEMBER ) {
                iAnoMax = obtenFechaServer().get(Calendar.YEAR) + 1;
            }
            else {iAnoMax = obtenFechaServer().get(Calendar.YEAR);}
        }
        else {iAnoMax = obtenFechaServer().get(Calendar.YEAR);}

        chEje.removeAll();
        int iTmp = iAnoMin;
        for (iTmp = iAnoMin; iTmp <= iAnoMax; iTmp++) {
            chEje.add( (new String("")).valueOf(iTmp) );
        }
        // Selects the last, most recent year.
        chEje.select(chEje.countItems() - 1);
    }

    private boolean validaPeriodos(){
        boolean perCorrectos = true;
        boolean mismoMes = false;
        // aCtrlPeriodo maps the selected index of chPer to a row of aPeriodosG; column 3 of that
        // row holds four digits, start month then end month.
        String perAux = aPeriodosG[aCtrlPeriodo[chPer.getSelectedIndex()]][3];
        String sPerMesInicio = perAux.substring(0, 2);
        String sPerMesFinal = perAux.substring(2, 4);
        int iAnoDeclarado = convierteAInt(chEje.getItem(chEje.getSelectedIndex()));
        int iAnoDec2 = convierteAInt(chEje.getItem(chEje.getSelectedIndex())) - 1;
        int iErrorCodigo = 0;
        boolean resultado = true;
        // Verificar que el mes inicial y mes final del periodo sean menores o igual al año declarado
        if(convierteAInt(perAux)!=0){
            if (convierteAInt(sPerMesInicio) <= convierteAInt(sPerMesFinal)) {
                if(convierteAInt(sPerMesInicio)==convierteAInt(sPerMesFinal)){
                    mismoMes = true;
                }
                // Dates go out as yyyyMMdd with day 01, so year 2003 and month "04" give
                // "20030401".
                resultado = perValidacionUno( (iAnoDeclarado + sPerMesInicio + "01"), (iAnoDeclarado + sPerMesFinal + "01"), true, mismoMes);
            }
            else {
                // A start month after the end month means the period crosses the year, so the
                // start takes the previous year; "1102" with a declared 2003 gives 20021101 to
                // 20030201.
                resultado = perValidacionUno( (iAnoDec2 + sPerMesInicio + "01"), (iAnoDeclarado + sPerMesFinal + "01"), false, mismoMes);
            }
        }
        return resultado;
    }

    private int convierteAInt(String sNumero) {
        int iNumero = 0;
        iNumero = Integer.valueOf(sNumero).intValue();
        return iNumero;
    }

    /**
     * iOrden is true when the start month is not after the end month; igualMes when both are the
     * same month.
     */
    private boolean perValidacionUno(String sFechaIYMD, String sFechaFYMD, boolean iOrden, boolean igualMes){
        int iErrores = 1;
        boolean resultado = false;
        int iTmp = 0;
        Object objTemp = null;
        Calendar oFechaI = Calendar.getInstance();
        Calendar oFechaF = Calendar.getInstance();
        Calendar oF1 = Calendar.getInstance();
        Calendar oF2 = Calendar.getInstance();
        oFechaI.clear();
        oFechaF.clear();
        oF1.clear();
        oF2.clear();

        oFechaI.set(convierteAInt(sFechaIYMD.substring(0, 4)), (convierteAInt(sFechaIYMD.substring(4, 6)) - 1), convierteAInt(sFechaIYMD.substring(6, 8)));
        oFechaF.set(convierteAInt(sFechaFYMD.substring(0, 4)), (convierteAInt(sFechaFYMD.substring(4, 6)) - 1), convierteAInt(sFechaFYMD.substring(6, 8)));
        oF1.set(2002, 2, 1);
        oF2.set(2002, 0, 1);
        if(iOrden){
            if(igualMes){
                // Single-month period: the start must be on or after 1 March 2002.
                if ((oFechaI.before(oF1))) {
                    iErrores = 0;
                }
            }
            else{
                // Multi-month period inside one year: the start must be on or after 1 January
                // 2002.
                if (oFechaI.before(oF2)) {
                    iErrores = 0;
                }
            }
        }else{
            // Period crossing the year: only the end is checked against 1 March 2002.
            if (oFechaF.before(oF1)) {
                iErrores = 0;
            }
        }
        if(iErrores!=0){
            return perValidacionDos(oFechaI, oFechaF, iOrden, igualMes);
        }else {
            String sMesAux= "";
            iTmp      = oF1.get(Calendar.MONTH) + 1;
            sMesAux   = (new String("")).valueOf(iTmp);
            sMesAux   = (sMesAux.length() == 1) ? ("0" + sMesAux) : sMesAux;
            oFocus  = chPer;
            
            if(igualMes){
                alert("Error.", "El Mes seleccionado no debe ser menor a " + sMesAux + "/" + oF1.get(Calendar.YEAR));
            }else{
                alert("Error.", "El Período seleccionado no debe ser menor a " + sMesAux + "/" + oF2.get(Calendar.YEAR));
            }
            return resultado;
        }
    }

    private boolean perValidacionDos(Calendar fechaI, Calendar fechaF, boolean iOrden, boolean igualMes) {
        int iErrores = 0;
        String sMesAux = "";
        Calendar oFSer = this.obtenFechaServer();

        // Single-month periods compare the end month, the others the start month, so a period
        // already begun passes even if it ends after the server month.
        if(iOrden){
            if(igualMes){
                if(fechaAInt(fechaF)  > fechaAInt(oFSer)){
                    iErrores = 1;
                }
            }else{
                if(fechaAInt(fechaI)  > fechaAInt(oFSer)){
                    iErrores = 1;
                }
            }
        }else{
            if (fechaAInt(fechaI) > fechaAInt(oFSer)) {
                iErrores= 1;
            }
        }
        
        int iTmp      = oFSer.get(Calendar.MONTH) + 1;

        String sMesAuxAux   = (new String("")).valueOf(iTmp);
       
        sMesAux   = (sMesAuxAux.length() == 1) ? ("0" + sMesAuxAux) : sMesAuxAux;

        if (iErrores != 0) {
            oFocus = chPer;
            alert("Error.", "El mes o período seleccionado no debe ser mayor al mes o período actual.");
        }
        return (iErrores == 0);
    }


    private int fechaAInt(Calendar oFecha){
        String sAnio = "", sMes = "";
        int iFecha = 0;

        sAnio =  (new String("")).valueOf(oFecha.get(Calendar.YEAR));
        sMes =  (new String("")).valueOf(oFecha.get(Calendar.MONTH));

        sMes  = (sMes.length() == 1) ? ("0" + sMes) : sMes;

        // Joins the year with the zero-based month padded to two digits, so March 2002 becomes
        // 200202. The result keeps month order within and across years but is not the calendar
        // month number, so compare it only with other results of this method.
        iFecha = (Integer.valueOf(sAnio + sMes).intValue());

        return iFecha;
    }

    // Inicializador de Datos
    private void estadoInicial(boolean bEstado) {
      // Datos de la Cabecera
      txtRazon.setEnabled(bEstado);
      txtPaterno.setEnabled(bEstado);
      txtMaterno.setEnabled(bEstado);
      txtNombre.setEnabled(bEstado);
      // Choice
      chImpBase.setEnabled(bEstado);
      chImp.setEnabled(bEstado);
      chPer.setEnabled(bEstado);
      chEje.setEnabled(bEstado);
      chkEjeDos.setEnabled(bEstado);
      // chkGroup
      chkM.setEnabled(bEstado);
      chkT.setEnabled(bEstado);
      chkC.setEnabled(bEstado);
      chkS.setEnabled(bEstado);
      chkLiq.setEnabled(bEstado);
      chTipo.setEnabled(bEstado);
      // TextBox de Capt/Imp.
      txtCar.setEnabled(bEstado);
      txtFav.setEnabled(bEstado);
      chCar.setEnabled(bEstado);
      // Formas de Pago
      txtCarg.setEnabled(bEstado);
      chApp.setEnabled(bEstado);
      txtApp.setEnabled(bEstado);
      txtMon.setEnabled(bEstado);
      txtFecha.setEnabled(bEstado);
      // Botones
      txtConParcialidad.setEnabled(bEstado);
      btAceptar.setEnabled(bEstado);
      // Etiquetas
      lblRazon.setEnabled(bEstado);
      lblRazon2.setEnabled(bEstado);
      lblPaterno.setEnabled(bEstado);
      lblMaterno.setEnabled(bEstado);
      lblNom.setEnabled(bEstado);
      lblCar.setEnabled(bEstado);
      lblImp.setEnabled(bEstado);
      lblCarg.setEnabled(bEstado);
      lblApp.setEnabled(bEstado);
      lblTotEfecPag.setEnabled(bEstado);
      lblTipo.setEnabled(bEstado);
      lblFav.setEnabled(bEstado);
      lblExc.setEnabled(bEstado);
      lblMon.setEnabled(bEstado);
      lblNet.setEnabled(bEstado);
      lblFecha.setEnabled(bEstado);
      lblDetalle.setEnabled(bEstado);
      lblVersion.setEnabled(bEstado);
      lblEje.setEnabled(bEstado);
      lblPeriodo.setEnabled(bEstado);
      lblImporte.setEnabled(bEstado);
      lblSinParcialidad.setEnabled(bEstado);
      lblConParcialidad.setEnabled(bEstado);
      // Scroll Box
      lstCargoAbono.setEnabled(bEstado);
      lstDatos.setEnabled(bEstado);
      // Botones
      btRfc.setEnabled(!bEstado);
      // Clearing both focus targets drops any field left over from an earlier validation.
      oFocus = null;
      oFocusC = null;
    }
}
