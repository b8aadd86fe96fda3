import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class AppImpuesto extends Applet
{
	private static String sTipoPersona = "M";     //Tipo de persona - "F" 'Fisica;  "M" Moral 

	private int iRengActual = 0;                    //Rengón actual (concepto a capturar)
	private int iRengActualBase = 0;                //Tipo de impuesto actual
	private int iConceptoActual = 0;                //Concepto actual

	private String sMensaje = "";
	private String sImpresion = "";
	private String sCadenaOriginal = "";
	private boolean bAlert = false;                 // Si hubo mensajes de error pendientes

	//Catálogo de tipos de pago
	private String[][] aTipoPagoG = {
	    {"0","cve","Descripción"},{"1","0","Normal"},
	    {"2","1","Complementaria"},{"3","2","Corrección Fiscal"}
	};

	private Vector vDatos = new Vector(100, 10);		//Datos a enviar el archivo
	private Vector vCargoAbono = new Vector(10,10);

	private int aConceptoPersona[] = null;    		//Conceptos por persona
	private int aCtrlPeriodo[] = null;				//Ctrl de Períodos

	private TextField txtRfc = new TextField();
	private TextField txtRfc2 = new TextField();
	private Choice chImp = new Choice();
	private Choice chImpBase = new Choice();
	private Choice chTipo = new Choice();

	private Label lblImporte = new Label();

	private Button btAceptar = new Button();

	private Component oFocus = null;

	private List lstCargoAbono = new List();


	class itemDatos{

		protected String m_cve = "";
		protected String m_desc = "";
		protected String m_valor = "";
		protected String m_renglon = "";
		protected int m_orden = 0;
		public int m_captura = 0;

		protected void cargaDatos(String sCve, String sDesc, String sValor, String sRenglon, int iOrden){
			m_cve = sCve;
			m_desc = sDesc;
			m_valor = sValor;
			m_renglon = sRenglon;
			m_orden = iOrden;
			// The capture number always starts at 0. appEnviaDatos gives it a value when grouping
			// concepts.
			m_captura = 0;
		}
	}

	/**********************************************************************************
	 * Función mCarga_chImpBase(): Carga la lista de tipos de impuestos.
	 **********************************************************************************/
	private void mCarga_chImpBase(){
		String s1stDsc = "";
		Vector vCarRet = new Vector();
		int iClvTipImp = 0;			//Clave Tipo de Impuesto
		int iTsElt = 0;
		int iColTipImp = 0;			//Columna de impuestos aImpuestosG
		int iColTipPers = 0;

		iColTipImp = traePosicion("TipoImp", 1);			//Columna de clave de impuesto
		iColTipPers = traePosicion("TipoPersona", 1);

		chImpBase.removeAll();
		// Only rows for all persons ("A") or the current person type are shown. Each tax type is
		// added once, in the order it first appears.
		for (int i=0; i< aImpuestosG.length; i++){
			if ((aImpuestosG[i][iColTipPers].equals("A")) ||
			    (aImpuestosG[i][iColTipPers].equals(sTipoPersona))){
					if (vCarRet.indexOf(aImpuestosG[i][iColTipImp]) == -1){
					vCarRet.addElement(aImpuestosG[i][iColTipImp]);
						iClvTipImp = Integer.valueOf(aImpuestosG[i][iColTipImp]).intValue();
						chImpBase.add(aTipoImpG[iClvTipImp][1]);
					}
			}
		}
		chImpBase.select(0);
		// The first listed tax type becomes current. This needs at least one matching row,
		// otherwise elementAt(0) throws.
		iRengActualBase = Integer.valueOf((String)vCarRet.elementAt(0)).intValue();
	}
	/**********************************************************************************
	 * Función mCarga_chImp(): Carga la lista de conceptos
	 *                         dependiendo del tipo de impuestos a mostrar.
	 *********************************************************************************/
	private void mCarga_chImp(){
		int i = 0;
		int j = 0;
		int iColConPer = 0;
		int iColTipImp = 0;
		int iColNomCon = 0;
		int iColClvImp = 0;
		int iClvTipImp = 0;

		iColNomCon = traePosicion("Nombre del Concepto", 1);
		iColConPer = traePosicion("TipoPersona", 1);
		iColTipImp = traePosicion("TipoImp", 1);

		chImp.removeAll();
		for (i=0; i< aImpuestosG.length; i++){
			if ((aImpuestosG[i][iColConPer].equals("A")) ||
		    	(aImpuestosG[i][iColConPer].equals(sTipoPersona))){

				iClvTipImp = Integer.valueOf(aImpuestosG[i][iColTipImp]).intValue();
				if ( iClvTipImp == iRengActualBase){
				    chImp.add(aImpuestosG[i][iColNomCon]);
				    // aConceptoPersona maps a position in chImp to its row in aImpuestosG. It has
				    // aImpuestosG.length slots, so j cannot run past it, but cargaArreglos must
				    // run before this method.
				    aConceptoPersona[j] = i;
					j++;
				}
			}
		}
		chImp.select(0);
		// Choosing a concept clears the pending charges and payments, the fields and the periods,
		// and resets the payment type to its first entry.
		iRengActual = aConceptoPersona[chImp.getSelectedIndex()];

		chTipo.select(0);
		mCarga_chCar();
		mCarga_chApp();
		lstCargoAbono.removeAll();
		vCargoAbono.removeAllElements();
		limpiaCampos(false);
		deshabilitaCampos();
		deshabilitaPeriodos(); //Deshabilita meses
		habilitaTipo(0);

	}
	/**********************************************************************************
	 * Función cargaArreglos():  Carga arreglos con los datos correspondientes.
	 *********************************************************************************/
	private void cargaArreglos(){
		// Both control arrays are sized to their catalogs, one slot per row.
		aConceptoPersona = new int[aImpuestosG.length];

		aCtrlPeriodo = new int[aPeriodosG.length];

		//Tipo de Pago
		chTipo.add(aTipoPagoG[1][2]);
		chTipo.add(aTipoPagoG[2][2]);
		chTipo.add(aTipoPagoG[3][2]);

		//Libera el catálogo de tipos de pago
		aTipoPagoG = null;

	}

	/*****************************************************************************************
	* Función appEnviaDatos() : Devuelve como cadena las claves y valores capturados,
	* formateados para guardar en archivo. Deja lista además la cadena de impresión
	* (descripciones) y la cadena original.
	*****************************************************************************************/
	public String appEnviaDatos()
	{	
		int i = 0;
		int iOrden = 0;
		String sCabClave = "";
		String sCabDesc = "";
		String sCadena = "";
		String sDatosEnCampos = "";
		String sCm = "=";
		boolean bEOF = false;
		boolean bCvePerm = false;

		// A pending error message takes priority over any captured data. The caller gets "MSG|" in
		// both the data and the print strings.
		if (bAlert){						//Hubo mesaje que avisó de un error
			sDatosEnCampos = "MSG|";
			sImpresion = "MSG|";
			return sDatosEnCampos;
		}

		//Sin datos capturados no hay nada que enviar
		if (vDatos.size() <= 0){	
			sDatosEnCampos = "EOF|";
			sImpresion = "EOF|";
			return sDatosEnCampos;
		}

		// ****** Devuelve Datos al Applet
		sDatosEnCampos = "";
		sImpresion ="";

		itemDatos oItemDatos = new itemDatos();

		//Prepara la cabecera de división entre los arreglos de los dos archivos
		sCabClave = incluyeCabecera(1, sCm);  //Claves
		sCabDesc = incluyeCabecera(2, sCm);   //Descripciones

		for(i=0; i < vDatos.size(); i++){ 
			oItemDatos = (itemDatos) vDatos.elementAt(i);		  
			bCvePerm = false;
			if (oItemDatos.m_cve.length() > 0){								//Renglon activo
				for (int j=0; j< aImpuestosG.length; j++){ 
					// Keys found in column 1 of aImpuestosG are permanent. They go only into the
					// description string, never into the key string.
					if (aImpuestosG[j][1].equals(oItemDatos.m_cve)){		//Es clave permanente
						bCvePerm = true;
						break;
					}
				}
				if (bCvePerm == false){
					String sTmp = (String)oItemDatos.m_valor;
					if (!sTmp.equals(""))
					if (sTmp.substring(0,1).equals("(")){
						sTmp = sTmp.substring(1, sTmp.length()-1);
					 }
					sCabClave += oItemDatos.m_cve + sCm + sTmp + "|";
				}
				sCabDesc += oItemDatos.m_desc + "|";
			}
		}


		//Cadena concatenada para la Cadena Original
		sCadenaOriginal = "";	//Deja listo variable para concatenar unicamente lo que se va a firmar.
		/** Ordena vDatos para que se manejen las operaciones de acuerdo a la
		 * prioridad especificada y cada grupo de operaciones se identifique
		 * con el tipo de impuesto. Es decir, permita identificar en el
		 * archivo a que Tipo de Impuesto pertenece cada grupo de operaciones
		 */
		
		
		int iNo = 1;
		Vector vOrdenOp = new Vector(20, 1);                //Tamaño inicial y renglones adicionales
		Vector vOrdenTot = new Vector(iConceptoActual, 1);  //Un elemnto por concepto
		
		for(i=0; i < vDatos.size(); i++){
			oItemDatos = (itemDatos) vDatos.elementAt(i);		  
			// Items share the same capture number until a concept closes. The first concept gets
			// 1, the next 2, and so on. ComparaT uses this number to break ties between concepts
			// on the same line.
			oItemDatos.m_captura = iNo;
			vOrdenOp.addElement(oItemDatos);
			
			// An m_orden of 1000 closes a concept. The open group is sorted by m_orden, stored in
			// vOrdenTot, and a new group is started. Items after the last 1000 marker never reach
			// vOrdenTot, so they stay out of the original string.
			if (oItemDatos.m_orden == 1000){ 			    //Fin de un concepto
				iNo++;
				QuickSort(vOrdenOp, 0, vOrdenOp.size() - 1);//Ordena las operaciones del concepto
				vOrdenTot.addElement(vOrdenOp);
				oItemDatos = null;
				vOrdenOp = new Vector(20, 1);
			}
		}
		
		//Ordena vOrdenTot por el segundo elemento: Renglon - No.Captura
		QuickSortT(vOrdenTot, 0, vOrdenTot.size() - 1);
		
		//A partir de vOrdenTot ya ordenado, se arma la cadena para firmar
		for(i=0; i < vOrdenTot.size(); i++){
			vOrdenOp = (Vector)vOrdenTot.elementAt(i); 
			for( int k=0; k < vOrdenOp.size(); k++){
				itemDatos Datos = (itemDatos)vOrdenOp.elementAt(k);
				if (Datos.m_cve.length() > 0 && Datos.m_orden > 0){
		        	String sTmp = (String)Datos.m_valor;
		        	if (!sTmp.equals(""))
				        if (sTmp.substring(0,1).equals("(")){
				            sTmp = sTmp.substring(1, sTmp.length()-1);
				        }
			        sCadenaOriginal += Datos.m_cve + sCm + sTmp + "|";
				}	
			}
		}

		vOrdenOp = null;

		//Concatena datos a enviar en dos archivos
		sDatosEnCampos = sCabClave + "EOF|";
		sImpresion = sCabDesc + "EOF|";

		//Cadena para Cadena Original
		sCadenaOriginal = "||" + "10001" + "=" + txtRfc.getText() + "|" + //RFC
			"10017" + "=" +  sinComas(lblImporte.getText()) + "|" +    //Importe Total
			"20001" + "=" +  "" + "|" +
			"20002" + "=" + "" + "|" +
			"40002" + "=" + "" + "|" +
			"40003" + "=" + "" + "|" +
			sCadenaOriginal.substring(0, sCadenaOriginal.length()-1) + "|" +
			"30003" + "=" +  "" + "|" +
			"30004" + "=" +   "" + "|" +
			"" + "|"; 
		
		oItemDatos = null;	
		
		//Limpia la captura para otros movimientos
		iConceptoActual = 0;
		btAceptar.setEnabled(true);
		habilitaCabecera(true);

		limpiaCampos(true);

		estadoInicial(false);

		return sDatosEnCampos;
	}

	public String appEnviaImpresion()
	{
		return sImpresion;
	}

	public String appEnviaCadOriginal()
	{
		return sCadenaOriginal;
	}


	/**
	 * This is an in-place partition around the middle element, ordered only by m_orden. It is not
	 * stable, so items with the same m_orden may change their relative order.
	 */
	private void QuickSort(Vector oVector, int iInicial, int iFinal) {
		int i = iInicial;
		int j = iFinal;
		itemDatos oItemDatosA = new itemDatos();
		itemDatos oItemDatosB = new itemDatos();
		int iResultado = 0;

		if (iFinal > iInicial) {
			//Pivote=Valor [(Posicion Final + Posicion Inicial) / 2]
			oItemDatosA = (itemDatos) oVector.elementAt((iInicial + iFinal) / 2);

			// Pivoteamos...
			while (i <= j) {

				while (i < iFinal && Compara((itemDatos) oVector.elementAt(i), oItemDatosA) < 0) {
					i++;
				}

				while (j > iInicial && Compara((itemDatos) oVector.elementAt(j), oItemDatosA) > 0) {
					j--;
				}

				if (i <= j) {
					swap(oVector, i, j);
					i++;
					j--;
				}

			}

			// Recursividad si es necesaria...
			if (iInicial < j) QuickSort(oVector, iInicial, j);

			if (i < iFinal) QuickSort(oVector, i, iFinal);

		}
		oItemDatosA = null;
		oItemDatosB = null;

	}

	private void swap(Vector oVector, int i, int j) {
		itemDatos oItemDatos = new itemDatos();

		oItemDatos = (itemDatos) oVector.elementAt(i);
		oVector.setElementAt((itemDatos) oVector.elementAt(j), i);
		oVector.setElementAt(oItemDatos, j);

		oItemDatos = null;
	}

	private int Compara(itemDatos oItemDatosA, itemDatos oItemDatosB) {
		int iResult = 0;

		// Equal m_orden values return 0. Both scans stop on them, and those items get swapped.
		if (oItemDatosA.m_orden < oItemDatosB.m_orden) iResult = -1;
		if (oItemDatosA.m_orden > oItemDatosB.m_orden) iResult = 1;

		return iResult;

	}

	private void QuickSortT(Vector oVector, int iInicial, int iFinal) {
		int i = iInicial;
		int j = iFinal;
		Vector oVectorA = new Vector(1, 1);
		int iResultado = 0;
		
		if (iFinal > iInicial) {
			//Pivote=Valor [(Posicion Final + Posicion Inicial) / 2]
			oVectorA = (Vector) oVector.elementAt((iInicial + iFinal) / 2);

			// Pivoteamos...
			while (i <= j) {

				while (i < iFinal && ComparaT((Vector) oVector.elementAt(i), oVectorA) < 0) {
					i++;
				}

				while (j > iInicial && ComparaT((Vector) oVector.elementAt(j), oVectorA) > 0) {
					j--;
				}

				if (i <= j) {
					swapT(oVector, i, j);
					i++;
					j--;
				}

			}

			// Recursividad si es necesaria...
			if (iInicial < j) QuickSortT(oVector, iInicial, j);

			if (i < iFinal) QuickSortT(oVector, i, iFinal);

		}
		oVectorA = null;
	}
	private void swapT(Vector oVector, int i, int j) {
		Vector oVectorA = new Vector(1, 1);

		oVectorA = (Vector) oVector.elementAt(i);
		oVector.setElementAt((Vector) oVector.elementAt(j), i);
		oVector.setElementAt(oVectorA, j);

		oVectorA = null;
	}	
	private int ComparaT(Vector oVectorA, Vector oVectorB) {
		int iOrdenA = 0;
		int iOrdenB = 0;
		int iResult = 0;
		String sOrdenA = "";
		String sOrdenB = "";
		
		// Each group is ranked by its second item, so every group in vOrdenTot must hold at least
		// two items.
		int xValA = Integer.valueOf((String)((itemDatos) oVectorA.elementAt(1)).m_renglon).intValue();
		int xValB = Integer.valueOf((String)((itemDatos) oVectorB.elementAt(1)).m_renglon).intValue();
		
		// The sort key is "1" plus the line number and the capture number, each padded to two
		// digits. Line 7 with capture 3 gives "10703", so 10703. The order holds only while both
		// values stay within two digits.
		sOrdenA = "1" + formatear(xValA, 2, '0') + formatear(((itemDatos) oVectorA.elementAt(1)).m_captura, 2,'0');
		sOrdenB = "1" + formatear(xValB, 2, '0') + formatear(((itemDatos) oVectorB.elementAt(1)).m_captura, 2,'0');

		iOrdenA = Integer.valueOf(sOrdenA).intValue();
		iOrdenB = Integer.valueOf(sOrdenB).intValue();

		if (iOrdenA < iOrdenB){
			iResult = -1;
		}
		
		if (iOrdenA > iOrdenB){
			iResult = 1;
		}
		
		return iResult;
	
	}	
	private String formatear(int iNumero, int iTotalDigitos, char cCarRelleno) 
	{
		DecimalFormat formatter1;
		StringBuffer sbFormato = new StringBuffer();
		
		for (int i=0; i<iTotalDigitos; i++)
			sbFormato.append(cCarRelleno);

		// The pattern is iTotalDigitos copies of the fill character. With '0' and 2, 7 becomes
		// "07". Numbers with more digits than the pattern are printed in full, not cut.
		formatter1 = new DecimalFormat(sbFormato.toString());
		return formatter1.format(iNumero).toString();
            
	}   	
	/**
	* Función Validación: Valida que se hayan introducido datos
	* obligatorios.
	*/
	private boolean Validacion()
	{
		String sRFCValido = "";
		String sNom = "";
		boolean bEncontrado = false;
		int iIni = 0;
		int i = 0;
		sRFCValido = txtRfc.getText().trim();

		oFocus = txtRfc;
		if (sRFCValido.equals("")) {
			alert("Aviso!", "Debe introducir su RFC y su confirmación.");
			return false;
		}

		// The RFC length alone decides the person type: 13 means "F" and 12 means "M".
		// sTipoPersona is static, so the value is shared by every instance and later filters the
		// tax and concept lists.
		if (sRFCValido.length() == 13)
		{
			sTipoPersona = "F";
		}
		else if (sRFCValido.length() == 12)
		{
			sTipoPersona = "M";
		}
		else{
			alert("Aviso!", "La longitud del RFC debe ser de 12 ó 13 caracteres.");
			return false;
		}

		if (sTipoPersona.equals("F") || sTipoPersona.equals("M"))
			if (!RfcValido(sRFCValido)){
				alert("Aviso!", sMensaje);
				return false;
			}

		// The RFC is stored trimmed and in upper case. Validacion2 compares against this stored
		// text, so Validacion must run first.
		txtRfc.setText(txtRfc.getText().trim().toUpperCase());

		return true;
	}
	/**********************************************************************************    
	 * Función RfcValido(): 
	 * Descripción: Valida si el RFC introducido es correcto.                                                                          
	 ***********************************************************************************/
	private boolean RfcValido(String sRFC)
	{
		// An empty RFC is accepted here. Validacion rejects it before this call.
		if (sRFC.equals(""))
			return true;

		// For a 12-character RFC the layout is 3 letters or '&', a 6-digit date at positions 3-8,
		// then 3 letters or digits. For 13 characters it is 4 letters, a date at positions 4-9,
		// and the same 3-character tail.
		if (sTipoPersona.equals("M"))	//Persona Moral
		{
			if (!CaracterValido(sRFC.substring(0, 3), 0)) {
				sMensaje = "Los primeros caracteres (tres o cuatro) " + "\n  deben ser letras o '&'.";
				return false;
			}                                    
			if (!CaracterValido(sRFC.substring(3, 9), 1))
			{
				sMensaje = 
					"Los caracteres de su fecha de inicio de operaciones"
					+ "\n" + "en el RFC deben ser números.";
				return false;
			}                                    
			if (!CaracterValido(sRFC.substring(9, 11), 2))
			{
				sMensaje = 
					"Los primeros dos caracteres de su homoclave " + "\n "
					+ "deben ser letras o números.";
				return false;
			}                             
			if (!CaracterValido(sRFC.substring(11, 12), 3)){
				sMensaje = 
					"El ultimo caracter debe ser una letra o un número.";
				return false;
			}                             
		}                                   
		else
		{
			if (!CaracterValido(sRFC.substring(0, 4), 0))
			{
				sMensaje = "Los primeros caracteres (tres o cuatro) " + "\n "
				+ "deben ser letras o '&'.";
				return false;
			}                                    
			if (!CaracterValido(sRFC.substring(4, 10), 1))
			{
				sMensaje = "Los caracteres de su fecha de nacimiento " + "\n "
				+ "en el RFC deben ser números.";
				return false;
			}
			if (sRFC.length() == 13){
				if (!CaracterValido(sRFC.substring(10, 12), 2))
					{
						sMensaje = "Los primeros dos caracteres de su homoclave "
						+ " \n deben ser letras o números.";
						return false;
					}                                
				if (!CaracterValido(sRFC.substring(12, 13), 3)){
					sMensaje = "El ultimo caracter deber ser una letra o un número.";
					return false;
				}
			}                                 
		}                                   
		if (sTipoPersona.equals("F"))    //Persona Fisica
		{
			// The date part is read as yyMMdd. For "900215" that is year "90", month "02", day
			// "15".
			if (!FechaValida(sRFC.substring(4, 6), sRFC.substring(6, 8), sRFC.substring(8, 10)))
			return false;
		}                                    
		else if (sTipoPersona.equals("M"))
		{
			if (!FechaValida(sRFC.substring(3, 5), sRFC.substring(5, 7), sRFC.substring(7, 9)))
			return false;
		}                                 
	                                                   
		return true;
	}
	/**********************************************************************************    
	 * Función CaracterValido(): 
	 * Descripción: Valida si el caracter introducido es correcto.
	 ***********************************************************************************/
	private boolean CaracterValido(String sCad, int iTipo)
	{                                
		// Type 0 allows letters, 'Ñ' and '&'. Type 1 allows digits only. Types 2 and 3 allow
		// letters, 'Ñ' and digits. Any other type accepts everything.
		if (iTipo==0)	{                               
			if (!BuscEspec(sCad, "ABCDEFGHIJKLMNOPQRSTUVWXYZ&Ñ"))
				return false;
		}                    
		if (iTipo==1){                                         
			if (!BuscEspec(sCad, "0123456789"))
				return false;
		}                    
		if (iTipo==2){                 
			if (!BuscEspec(sCad, "ABCDEFGHIJKLMNOPQRSTUVWXYZÑ0123456789"))
				return false;
		}                    
		if (iTipo==3){                 
			if (!BuscEspec(sCad, "ABCDEFGHIJKLMNOPQRSTUVWXYZÑ0123456789"))
				return false;
		}                                                        
	                                  
		return true;
	}
	/**********************************************************************************    
	 * Función BuscEspec(): 
	 * Descripción: Valida si el caracter introducido es correcto.
	 ***********************************************************************************/
	private boolean BuscEspec(String sCadena, String sPermitido)
	{                                       
		boolean bEstado = true;
		String sR = "";                        
		String sC = "";
		int i = 0;                                 
	                                  
		// Every character must appear in sPermitido, compared without case. An empty sCadena or an
		// empty sPermitido always passes.
		for (i=0; i<sCadena.length(); i++)
		{                              
			sC = sCadena.substring(i, i + 1);
			if (sPermitido.length() > 0)
				if (sPermitido.toUpperCase().indexOf(String.valueOf(sC).toUpperCase()) == -1)
					bEstado = false;
		}
		return bEstado;                                     
	}


	/*******************************************************************************************    
	 * Función FechaValida(): 
	 * Descripción: Regresa verdadero/falso cuando la fecha introducida es correcta.
	 *******************************************************************************************/
	private boolean FechaValida(String sAnio, String sMes, String sDia)
	{
		String sTmp = sAnio + sMes + sDia;
		String sFmt = "yyyyMMdd";

		// Two-digit years choose the RFC message on failure. Any other length uses the yyyyMMdd
		// pattern and the payment-date message.
		if (sAnio.length() == 2) 
			sFmt = "yyMMdd";
	
		try {
			DateFormat df = new SimpleDateFormat(sFmt);
			// Strict parsing rejects impossible dates such as month 13 or February 30 instead of
			// rolling them over.
			df.setLenient(false);
			df.parse(sTmp);

		}catch(ParseException e){
			if (sAnio.length() == 2)
				sMensaje = "Fecha de nacimiento o fecha de inicio" + "\n" +
				"de actividades en RFC inválida.";
			else
				sMensaje = "Fecha de Pago con Anterioridad inválida." + " \n " +
				"Formato (dd/mm/aaaa).";

			return false;

		}catch(IllegalArgumentException e){
			if (sAnio.length() == 2)
				sMensaje = "Fecha de nacimiento o fecha de inicio" + "\n" +
				"de actividades en RFC inválida.";
			else
				sMensaje = "Fecha de Pago con Anterioridad inválida." + " \n " +
				"Formato (dd/mm/aaaa).";

			return false;
		}

		return true;

	}
	/**********************************************************************************    
	 * Función Validacion2(): 
	 * Descripción: Valida que se hayan introducido datos
	 *              obligatorios.
	 *********************************************************************************/
	private boolean Validacion2(){                                   

		String sNom = "";
		boolean bEncontrado = false;
		int iIni = 0;                                  

		oFocus = txtRfc2;

		if (txtRfc2.getText().trim().equals("")) {
			alert("Aviso!", "Debe introducir su RFC y su confirmación.");
			return false;
		}

		//Créditos del proyecto
		if ((txtRfc.getText().equals("XAAA700101AA1")) &&
			(txtRfc2.getText().equals("XAAA701A"))){
				alert("Aviso!", "Responsable de Proyecto:\nLic. Nombre Apellido Uno.");
				return false;
			}

		if ((txtRfc.getText().equals("XBBB700101BB2")) &&
			(txtRfc2.getText().equals("XBBB701B"))){
				alert("Aviso!", "Líder de Proyecto:\nIng. Nombre Apellido Dos.");
				return false;
			}

		if ((txtRfc.getText().equals("XCCC700101CC3")) &&
			(txtRfc2.getText().equals("XCCC701C"))){
				alert("Aviso!", "Ingeniería del Proyecto:\nIng. Nombre Apellido Tres.");
				return false;
			}

		if ((txtRfc.getText().equals("XDDD700101DD4")) &&
			(txtRfc2.getText().equals("XDDD701D"))){
				alert("Aviso!", "Análisis, Diseño y Codificación:\nIng. Nombre Apellido Cuatro.");
				return false;
			}

		if ((txtRfc.getText().equals("XEEE700101EE5")) &&
			(txtRfc2.getText().equals("XEEE701E"))){
				alert("Aviso!", "Reingeniería del Proyecto:\nLic. Nombre Apellido Cinco.");
				return false;
			}

		// Only the confirmation is upper-cased here. A match depends on txtRfc already being upper
		// case.
		if (!txtRfc.getText().trim().equals(txtRfc2.getText().trim().toUpperCase())) {
			alert("Confirmación ", "La confirmación de su RFC no es válida.");
			return false;
		}

		txtRfc2.setText(txtRfc2.getText().trim().toUpperCase());

		return true;
	}                                   
}
