import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Vector;

/*
Programa principal. Genera el Applet de Pago en Línea
*/
public class AppImpuesto extends Applet {
    // Variable de tipo persona
    private static String sTipoPersona = "M";
    //Renglon actual del impuesto seleccionado
    private int iRengActual = 0;
    //Vector de conceptos por periodo
    private Vector vConceptoPeriodo = new Vector(10,10);
    //Vector de datos Captura para imprimir
    private Vector vDatos = new Vector(100,10);
    //Vector para almacenar informacion para imprimir
    private Vector vCargoAbono = new Vector(10,10);
    private int aCtrlPeriodo[] = null;
    //Campos fijos en el Applet.
    private TextField txtRfc = new TextField();
    private TextField txtRazon = new TextField();
    private TextField txtPaterno = new TextField();
    private TextField txtMaterno = new TextField();
    private TextField txtNombre = new TextField();
    private TextField txtRfc2 = new TextField();
    private TextField txtFecha = new TextField();    
	private TextField txtCarg = new TextField();
    private TextField txtApp = new TextField();
    private TextField txtPagoIndebido = new TextField();
    private TextField txtFav = new TextField();
 	private TextField txtMon = new TextField();
    private TextField txtNet = new TextField();
	private TextField txtCar = new TextField();
    
    
     //Control de la primera parcialidad
    private TextField txtConParcialidad = new TextField();
    
    private TextField txtSinParcialidad = new TextField();
    //Componentes de seleccion de opcion
    private Choice chImp = new Choice();
    private Choice chImpBase = new Choice();
    private Choice chPer = new Choice();
    private Choice chTipo = new Choice();
    private Choice chEje = new Choice();
    private Choice chCar = new Choice();
   // Choice de aplicaciones
    private Choice chApp = new Choice();
    
    //Inicializacion de periocidades para pago
    private Checkbox chkM = new Checkbox("Mensual", cbg, true);
    private Checkbox chkT = new Checkbox("Trimestral", cbg, false);
    private Checkbox chkC = new Checkbox("Cuatrimestral", cbg, false);
    
    private Checkbox chkS = new Checkbox("Semestral", cbg, false);
	private Checkbox chkLiq = new Checkbox();
	//Checkbox de elegir ejercicio fiscal para trimestres
	
	private Checkbox chkEjeDos = new Checkbox();
    																		
    //Etiquetas para los campos
    private Label lblRazon = new Label();
    private Label lblRazon2 = new Label();
    //Campos para donde va el nombre 
    private Label lblPaterno = new Label();
    private Label lblMaterno = new Label();
    private Label lblNom = new Label();
    private Label lblImporte = new Label();

     //Label de la primera parcialidad
    private Label lblConParcialidad = new Label(); 
    private Label lblSinParcialidad = new Label();
        
    //Inicializa botones
    private Button btBorraTodo = new Button();
    private Button btBorraDatos = new Button();

    //Campos para captura de datos 
    private List lstDatos = new ListaDatos(this);
	//Lista de cargo y abono
	private List lstCargoAbono = new List();
     
    /**
     * Amounts are whole longs formatted with grouping; sinComas reverses it and assumes comma as
     * the grouping sign.
     */
    private DecimalFormat decimalFormat = new DecimalFormat();
    //agregamos objeto para carga de datos, a realizar en una lista cargo, abono.
    class itemCargoAbono {
    	/**
    	 * m_monto is a digit string and m_choice "1" marks a charge; m_orden keeps the load order.
    	 */
    	protected String m_cve;
    	protected String m_desc;
    	protected String m_choice;
    	protected String m_monto;
    	protected int m_orden;
    	
    	itemCargoAbono() {
    		m_cve = m_desc = m_choice = m_monto = "";
    		m_orden = 0;
    	}
    	
    	protected void cargaDatos(String cve, String desc, String choice, String monto, int orden) {
    		m_cve = cve;
    		m_desc = desc;
    		m_choice = choice;
    		m_monto = monto;
    		m_orden = orden;
    	}
}
 
    /* Metodo para poblar el campo que muestra la periodicidad
       para el que se requiere pagar el impuesto de acuerdo al
       impuesto seleccionado
    */
    private void populatePeriodo(String sClave){
        //Establece el estado inicial de los checkbox
        boolean bLiq = false;
        boolean bEjeDos = false;
        int iControl = 0;
        //Borra el control
        chPer.removeAll();
        
        //Selecciona los conceptos
        for (int iIta= 0; iIta<aPeriodosG.length; iIta++){
            if (aPeriodosG[iIta][2].equals(sClave))	{
              	chPer.addItem(aPeriodosG[iIta][1]);            
                // Maps each choice index in chPer back to its row in aPeriodosG. aCtrlPeriodo must
                // be allocated with at least as many slots as rows matching sClave.
                aCtrlPeriodo[iControl] = iIta;
                iControl ++;           
            }
        }
        //Verifica el ejercicio del periodo trimestral seleccionado
        populaEjercicio(sClave);
        
        if (sClave.equals("TT")){
            bEjeDos = validaTrimestre();
        } else if (sClave.equals("SA") || sClave.equals("SB")) {
            if (sClave.equals("SA")){
               chkLiq.setState(false);
            }
            int iTemp=0;
            if (sTipoPersona.equals("F")) {
                iTemp = traePosicion("PeriodosF",1);
            } else {
                iTemp = traePosicion("PeriodosM",1);
            }
           // Position 4 of the flag string allows "SB" and position 3 allows "SA". For persona M
           // with position 4 set, liquidation stays selectable only if position 3 is also set;
           // otherwise it is forced on.
           if (aImpuestosG[iRengActual][iTemp].trim().substring(4,5).equals("1") && sTipoPersona.equals("M")) {
                if (aImpuestosG[iRengActual][iTemp].trim().substring(3,4).equals("1")) {
                	bLiq = true; 
                }
                else {
                	chkLiq.setState(true);
                }
            }
        }
            // "SA" and "SB" keep the liquidation state set above; every other clave clears it.
            if (sClave.equals("SA") || sClave.equals("SB")) {
            } else {
                chkLiq.setState(false);
            }
            chkLiq.setEnabled(bLiq);
            chkEjeDos.setEnabled(bEjeDos);
            if (!sClave.equals("TT")){
                 chkEjeDos.setState(false);
            }
    }

    /*
    Metodo para limpiar los campos
    */
    private void limpiaCampos(boolean bCampoImpuesto) {
        // Choices are reset to their first entry, so chPer and chEje must not be empty here.
        chPer.select(0);
        chEje.select(0);
		txtCar.setText("");
		txtFecha.setText("");
 		txtMon.setText("");
	    txtNet.setText("");
        txtConParcialidad.setText("");
        txtSinParcialidad.setText("");
		chkLiq.setState(false);
		chkEjeDos.setState(false);
		txtFav.setText("");
        
        deshabilitaPeriodos();
         // When the flag string allows no periodicity, falls back to clave "EE" with monthly
         // checked.
         if (!chkM.isEnabled() && !chkT.isEnabled() && !chkC.isEnabled() && !chkS.isEnabled()){
            chkM.setState(true);
            populatePeriodo("EE");
        } else {
            // Each populatePeriodo call rebuilds chPer, so the last call wins and monthly takes
            // priority over the others.
            if (chkS.getState()) {
                populatePeriodo("SA");
            }
            if (chkC.getState()) {
                populatePeriodo("CC");
            }
            if (chkT.getState()) {
                populatePeriodo("TT");
            }
            if (chkM.getState()) {
                populatePeriodo("MM");
            }
        }
        if (bCampoImpuesto) {
            txtRfc.setText("");
            txtRfc2.setText("");
            txtRazon.setText("");
            txtPaterno.setText("");
            txtMaterno.setText("");
            txtNombre.setText("");
            lblImporte.setText("");
            //Borra los registros de la lista de datos
            lstDatos.removeAll();
            btBorraTodo.setEnabled(false);
            btBorraDatos.setEnabled(false);
   
            // Fresh vectors instead of clearing, so earlier references keep their old contents.
            vDatos = new Vector(100,10);
            vCargoAbono = new Vector(10,10);
            vConceptoPeriodo = new Vector(10,10);
            
            iRengActual = 0;
            lstCargoAbono.removeAll();
            chCar.removeAll();
            chApp.removeAll();
            chImp.removeAll();
            chImpBase.removeAll();
            chTipo.select(0);
            //Pone el foco en el campo RFC
            txtRfc.requestFocus();
        }
       
    }
 

    /**
     * Each field is label, separator, value, then "|". Row 1 uses sDominado as separator and the
     * amount without commas. Other rows use ":" and the formatted amount. The maternal surname is
     * left out when blank.
     */
    private String incluyeCabecera (int iRen, String sDominado){
        String sTexto = "";
        sTexto+=aCabeceraG[1][iRen]; // RFC
        if (iRen == 1){
            sTexto+=sDominado+txtRfc.getText()+"|";
        } else {
         sTexto+=":"+txtRfc.getText()+"|";
        }
        if (sTipoPersona.equals("F")){
            sTexto+=aCabeceraG[2][iRen]; // Apellido paterno
            if (iRen == 1){
                sTexto+=sDominado+txtPaterno.getText().trim()+"|";
            } else {
                sTexto+=":"+txtPaterno.getText().trim()+"|";
            }
            if (txtMaterno.getText().trim().length() > 0){
                sTexto+=aCabeceraG[3][iRen]; // Apellido materno            
                if (iRen == 1){
                    sTexto+=sDominado+txtMaterno.getText().trim()+"|";
                } else {
                    sTexto+=":"+txtMaterno.getText().trim()+"|";
                }
            }            
            sTexto+=aCabeceraG[4][iRen]; // Nombre
            if (iRen == 1){
                sTexto+=sDominado+txtNombre.getText().trim()+"|";
            } else {
                sTexto+=":"+txtNombre.getText().trim()+"|";
            }
        } else if (sTipoPersona.equals("M")){
            sTexto+=aCabeceraG[5][iRen]; // Razon social
            if (iRen == 1){
                sTexto+=sDominado+txtRazon.getText().trim()+"|";
            } else {
                sTexto+=":"+txtRazon.getText().trim()+"|";
            }
        }
        sTexto+=aCabeceraG[6][iRen]; // Importe
        if (iRen == 1){
            sTexto+=sDominado+sinComas(lblImporte.getText())+"|";
        } else {
              sTexto+=":"+lblImporte.getText()+"|";
        }
        return (sTexto);
    }
    
    /*
    Este metodo selecciona el control de la lista que se encuentra
    activo para poder saber el numero de referencia a consultar
    */
    private String obtenPeriodo(){
        String sNumPristine = "", sNumPrefnew = "";
        int iIx = 0;
        // The last row whose name matches the selected period wins. The result is empty when
        // nothing matches. Parsing drops leading zeros, e.g. "03" gives "3".
        for (iIx=0;iIx<aPeriodosG.length;iIx++){
            sNumPrefnew = aPeriodosG[iIx][1];
            if (sNumPrefnew.equals(chPer.getItem(chPer.getSelectedIndex()))){
                sNumPristine = ""+Integer.valueOf(aPeriodosG[iIx][0]).intValue();
            }
        }
        return sNumPristine; 
    } 
   
    private long cantidadAPagar(){
        long lTemp = 0;
        String sTemp1 = "", sTemp2 = "", sTemp3 = "0";
        sTemp1 = "0";
        sTemp2 = sinComas(txtNet.getText());
        // The leading "0" makes empty text parse as 0 ("0" + "1,234" gives "01234", which is
        // 1234). A leading minus gives "0-5", which fails, shows an alert and returns 0.
        sTemp3 = sTemp1+sTemp2; 
        try {
            lTemp = Long.valueOf(sTemp3.trim()).longValue();
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return 0;
        }
        return lTemp;
    }
    /*
    Devuelve el calculo con la cantidad a cargo */
    private long validaCantidadCargo(){
        long lTemp1 = 0;
        String sTemp1 = "", sTemp2 = "",sTemp3 = "";
        sTemp1 = "0";
        sTemp2 = sinComas(txtMon.getText());
        sTemp3 = sTemp1+sTemp2;
        try {
            // Contributions minus applications minus the amount in txtMon, e.g. 5,000 - (1,000 +
            // 500) = 3,500. Negative means more was applied than owed.
            lTemp1 = totalContribuciones() - (totalFormasPago()+Long.valueOf(sTemp3.trim()).longValue());
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return 0;
        }
        return lTemp1;
    }

    private long finalCantidadCargo(){
        long lTemp1 = 0;
        try {
            lTemp1 = totalContribuciones() - totalFormasPago();
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return 0;
        }
        return lTemp1;
    }

    
    private long pagoDeLoIndebido(){
        long lTot = 0;
        long lTemp = validaCantidadCargo();
        // A refund amount exists only for a type other than index 0 and only when the balance is
        // negative. It is returned as a positive value, e.g. -300 gives 300.
        if (chTipo.getSelectedIndex() !=0 && lTemp < 0){
            lTot = Math.abs(lTemp);
        } 
        return lTot;
    }
     
    //Calcula las contribuciones que debe pagar el contribuyente
    private long totalContribuciones (){
    	return calculaMontos("1");
    }
    
    // Calcula el total de aplicaciones, para poder realizar el pago.
    private long totalFormasPago(){
    	return calculaMontos("2");
    }
     

    /**
     * Removes every comma, e.g. "1,234,567" becomes "1234567". The trailing comma added below
     * makes the loop also copy the last group.
     */
    private String sinComas(String sImporte) {
        String sTemp1 = sImporte.trim(), sTemp2 = "";
        sTemp2 = sImporte.trim()+",";
        sImporte = "";
        int iIx =0;
        while (sTemp2.indexOf(",") >=0 ) {
            iIx = sTemp2.indexOf(",");
            sImporte = sImporte+sTemp2.substring(0,iIx);
            sTemp2 = sTemp2.substring(iIx+1,sTemp2.length());
        }
        return sImporte;
     }
    
    /*
    Obtiene y pone datos en el campo Pago neto 
    */
    private String pagoNeto(){
        long lTemp = 0;
        String sTemp1 = "",sTemp3 = "";
        lTemp = validaCantidadCargo();
        // For types other than index 0, a negative balance is shown as 0 net payment; the excess
        // goes to pagoDeLoIndebido.
        if (chTipo.getSelectedIndex() !=0 && lTemp < 0){
            lTemp = 0;
            
        }
        sTemp3 = String.valueOf(decimalFormat.format(lTemp));
        // Parcialidades 
        if (aImpuestosG[iRengActual][traePosicion("Importe sin la 1ra. Parcialidad",1)] !=null && obtenFechaServer().get(Calendar.YEAR) >= 2003 && lTemp > 0){
                lblSinParcialidad.setEnabled(true);
        		lblConParcialidad.setEnabled(true);
                txtConParcialidad.setEnabled(true);
                txtConParcialidad.setBackground(Color.white);
         } else {
         		lblSinParcialidad.setEnabled(false);
        		lblConParcialidad.setEnabled(false);
	            txtConParcialidad.setEnabled(false);
	            txtConParcialidad.setBackground(Color.gray);
                txtConParcialidad.setText("");                
   	            txtSinParcialidad.setText("");                                
         }
   
        return sTemp3;
         
    }

       /*
    Este metodo calcula el importe total de 
    la linea de captura.
    */
    private String importeTotal(){
        long lTemp1 = 0, lTemp2 = 0;
        String sTemp1 = "", sTemp2 = "",sTemp3 = "";
        // Total capture line amount is lblImporte plus net payment, both read as whole numbers
        // after removing commas.
        sTemp1 = "0"+sinComas(txtNet.getText());
        sTemp2 = "0"+sinComas(lblImporte.getText());
        try 
        {
            lTemp1 = Long.valueOf(sTemp2.trim()).longValue();
            lTemp2 = Long.valueOf(sTemp1.trim()).longValue();
            lTemp1 = lTemp1+lTemp2;
            sTemp3 = decimalFormat.format(lTemp1);
        } 
        catch(NumberFormatException e) 
        {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return "0";
        }
        return sTemp3;
    }
    
    
    private String actualizaImporteTotal(String sOtro ){
        long lTemp1 = 0, lTemp2 = 0;
        String sTemp1 = "",sTemp2 = "",sTemp3 = "";
        sTemp1 = "0"+sinComas(sOtro);
        sTemp2 = "0"+ sinComas(lblImporte.getText());
        try {
            lTemp1 = Long.valueOf(sTemp2.trim()).longValue();
            lTemp2 = Long.valueOf(sTemp1.trim()).longValue();
            // Returns lblImporte minus sOtro, e.g. 10,000 - 2,500 gives "7,500".
            lTemp1 = lTemp1 - lTemp2;
            sTemp3 = decimalFormat.format(lTemp1);
        } catch(NumberFormatException e) {
            alert("Error.","Excepción al formatear un número.\n("+e.getMessage()+")");
            return "0";
        }
        return sTemp3;
    }
    
    /*
    Este metodo habilita o deshabilita campos
    */
    private void deshabilitaCampos(){
        // Columns 2 and 3 of the current aCargosG row decide whether txtFav and txtCar accept
        // input; a null column disables and greys the field.
        if (aCargosG[iRengActual][2] != null){
            txtFav.setEnabled(true);
            txtFav.setBackground(Color.white);
        } else {
            txtFav.setEnabled(false);
            txtFav.setBackground(Color.gray);
        }
        if (aCargosG[iRengActual][3] != null){
            txtCar.setEnabled(true);
            txtCar.setBackground(Color.white);
        } else {
            txtCar.setEnabled(false);
            txtCar.setBackground(Color.gray);
        }
        // This only turns btBorraTodo on; turning it off is left to limpiaCampos.
        if (vDatos.size() >= 1){
            btBorraTodo.setEnabled(true);
        }
    }
    

    private void deshabilitaPeriodos(){
        int iEvento = 0, iTemp = 0;
        if (sTipoPersona.equals("F")) {
            iTemp = traePosicion("PeriodosF",1);
        } else {
            iTemp = traePosicion("PeriodosM",1);
        }
        // Positions 0-4 of the trimmed string are the monthly, quarterly, four-monthly, "SA" and
        // "SB" flags; it must hold at least five characters. Semestral is enabled if either
        // semestral flag is set but checked only for "SA".
        String sTemp1 = aImpuestosG[iRengActual][iTemp].trim();
        chkS.setEnabled(sTemp1.substring(3,4).equals("1") || sTemp1.substring(4,5).equals("1"));
        chkS.setState(sTemp1.substring(3,4).equals("1"));
        chkC.setEnabled(sTemp1.substring(2,3).equals("1"));
        chkC.setState(sTemp1.substring(2,3).equals("1"));
        chkT.setEnabled(sTemp1.substring(1,2).equals("1"));
        chkT.setState(sTemp1.substring(1,2).equals("1"));
        chkM.setEnabled(sTemp1.substring(0,1).equals("1"));
        chkM.setState(sTemp1.substring(0,1).equals("1"));
    } 
    private void habilitaTipoPersona(){
        boolean bTemp = true;
        if (sTipoPersona.equals("M")) {
            bTemp = false;
        }
        lblPaterno.setVisible(bTemp);
        txtPaterno.setVisible(bTemp);
        lblMaterno.setVisible(bTemp);
        txtMaterno.setVisible(bTemp);
        lblNom.setVisible(bTemp);
        txtNombre.setVisible(bTemp);
        lblRazon.setVisible(!bTemp);
        lblRazon2.setVisible(!bTemp);
        txtRazon.setVisible(!bTemp);
        // Switching person type always clears all name fields, so values typed for one type never
        // carry over to the other.
        txtPaterno.setText("");
        txtMaterno.setText("");
        txtRazon.setText("");
        txtNombre.setText("");
    }
     /*
    Deshabilita o habilita campos de acuerdo al tipo de pago
    */
    private void habilitaTipo(int iTipo) {
        // Types 1 and 2 enable the normal fields; any other type disables and greys them.
        if (iTipo == 1 || iTipo == 2) {
            deshabNormal(true,Color.white);
        } else {
            deshabNormal(false,Color.gray);
        }
    }   
    
    //Carga los registros al Cargo - abono
    private void mCargalstCargoAbono(itemCargoAbono caItem) {
    	String sConcepto = "";
    	int iIx = 0;
    	String sTotal = "";
    	vCargoAbono.addElement(caItem);
    	// m_monto must be a plain whole number; a NumberFormatException here is not caught.
    	sTotal = decimalFormat.format(Long.valueOf(caItem.m_monto).longValue());
  		sConcepto = caItem.m_desc;
  		// Forzar a 44 posiciones para quitar desorden.
  		for (iIx = sConcepto.length(); iIx < 44; iIx++) {
  			sConcepto += " ";
  		}
        // Cargos
    	if (Integer.valueOf(caItem.m_choice).intValue() == 1) 
    	{

        lstCargoAbono.add(sConcepto + "     " + sTotal);
    	}
        // Abonos
        else
        lstCargoAbono.add(sConcepto + " (" + sTotal + ")");
        // Recomputed after every added entry because adding it changes the totals.
        txtPagoIndebido.setText("" +decimalFormat.format(pagoDeLoIndebido()));
        if (txtConParcialidad.isEnabled()) 
           actualizaParcialidad(txtConParcialidad);
        
    }

       private void mBorraChoiceCargoAbono(int iTotElem,int iTipo) {
        if (iTipo == 1) {
           txtCarg.setText("");
           // iTotElem is the index of the item removed; once the choice is empty, its text field
           // and the choice are disabled.
           chCar.remove(iTotElem);
           if (chCar.getItemCount() == 0) {
              txtCarg.setBackground(Color.gray);
              txtCarg.setEnabled(false);
              chCar.setEnabled(false);
           }
        } else {
            txtApp.setText("");
            chApp.remove(iTotElem);
            if (chApp.getItemCount() == 0) {
               txtApp.setBackground(Color.gray);
               txtApp.setEnabled(false);
               chApp.setEnabled(false);
            }            
        }
       }
     
       // carga el campo especial Combox, aqui estan los cargos y abonos del contribuyente
     private void mCarga_chCar(){
     	int iIx = 0;
    	int iPosicion = traePosicion("Parte Actualizada",2);
        chCar.removeAll();
        // Row 0 of aCargosG holds column names; only columns from "Parte Actualizada" on that are
        // non-null for the current row are offered. The last column is offered only when chTipo
        // index is 2.
        for (iIx=iPosicion;iIx<aCargosG[0].length;iIx++){
           	if (aCargosG[iRengActual][iIx] != null){
           		if (iIx == aCargosG[0].length - 1 && chTipo.getSelectedIndex() == 2){
           			chCar.add(aCargosG[0][iIx]) ;
          		}
          		else if (iIx != aCargosG[0].length - 1) { 
        		chCar.add(aCargosG[0][iIx]) ;
           		}
           	
        	}
        }
        
        //Habilita ambos el Choice y textbox
       chCar.setEnabled(true);
       txtCarg.setEnabled(true);
       txtCarg.setBackground(Color.white);
     }
     
     
     // Carga las aplicaciones del contribuyente
     private void mCarga_chApp() {
     	int iIx = 0;
        int iPosicion = traePosicion("Total de aplicaciones",3); 
        chApp.removeAll();
        // Starts one column after "Total de aplicaciones" so the total itself is not offered; row
        // 0 holds the names.
        for (iIx=iPosicion +1; iIx<aAplicacionesG[0].length;iIx++) {
        	if (aAplicacionesG[iRengActual][iIx] != null){
        		chApp.add(aAplicacionesG[0][iIx]) ;
            }
        }
        chApp.setEnabled(true);
        txtApp.setEnabled(true);
        txtApp.setBackground(Color.white);
     }
   
}
