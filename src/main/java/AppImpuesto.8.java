import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Vector;

public class AppImpuesto extends Applet
{
	/**
	 * This field is static, so every instance of the applet in the same class loader shares it.
	 */
	private static String sTipoPersona="M";
	private int iRengActual = 0;				//renglon seleccionado en el choice con el tipo de impuesto
	private int iMaxConceptos = 0;				//Maximo de conceptos
	private int iConceptoActual = 0;			//Contador de Conceptos capturados
	private Vector vConceptoPeriodo = new Vector(10,10);		//Vector de Conceptos + Periodo capturados
	private boolean bAlert=false;

	private Vector vDatos = new Vector(100,10);
	private Vector vCargoAbono = new Vector(10,10);				//Vector con Cargos y Abonos
	private int[] aConceptoPersona = null;

	private TextField txtRfc = new TextField();
	private TextField txtRazon = new TextField();
	private TextField txtPaterno = new TextField();
	private TextField txtRfc2 = new TextField();
	private TextField txtFecha = new TextField();
	private TextField txtPagoIndebido = new TextField();
	private TextField txtFav = new TextField();
	private TextField txtMon = new TextField();
	private TextField txtNet = new TextField();
	private TextField txtCar = new TextField();
	private TextField txtConParcialidad = new TextField();
	private TextField txtSinParcialidad = new TextField();

	private Choice chImp = new Choice();
	private Choice chPer = new Choice();
	private Choice chTipo = new Choice();
	private Choice chEje = new Choice();

	private Checkbox chkT = new Checkbox("Trimestral", cbg, false);
	private Checkbox chkS = new Checkbox("Semestral", cbg, false);
	private Checkbox chkLiq = new Checkbox();
	private Checkbox chkEjeDos = new Checkbox();

	private Label lblExc = new Label();
	private Label lblFav = new Label();
	private Label lblMon = new Label();
	private Label lblNet = new Label();
	private Label lblCar = new Label();
	private Label lblImporte = new Label();
	private Label lblSuprCargoAbono = new Label();

	private Button btAceptar = new Button();
	private Button btBorraTodo = new Button();
	private Button btBorraDatos = new Button();
       
	private Component oFocus = null; // Componente donde se ubicara el focus     

	private List lstDatos = new ListaDatos(this);
	private List lstCargoAbono = new List();
	private DecimalFormat decimalFormat = new DecimalFormat();

class cManejadorBotones implements ActionListener
{
	public void actionPerformed(ActionEvent aEvent)
	{
		itemDatos oDatos,oMonto;
		itemCargoAbono oCargo;
		String sCve,sLlave;
		StringBuffer sItem;
		int iTotalJuegoDatos;

		String sCalleTmp = null;

		// Opcion 1
		if ( "Aceptar Concepto".equals(aEvent.getActionCommand().trim()) )
		{
			// While bAlert is set, this button does nothing.
			if ( bAlert ) return;
			//Verifica si ya esta seleccionado el numero de conceptos permitidos
			if ( iConceptoActual >= iMaxConceptos )
			{
				oFocus = btAceptar;
				alert ( "Aviso." , "Solo se permite la captura\nde " + iMaxConceptos + " Conceptos." );
				return;
			}

			int iVal = validaExclusion(aConceptoPersona[chImp.getSelectedIndex()]);
			//Si iVal es diferente de -1 encontró el concepto excluido.
			if (iVal!=-1){
				oFocus = chImp;
				alert ( "Validación de Concepto." , "Este concepto es excluido por: \n " +
						 aImpuestosG[iVal][traePosicion("Nombre del Concepto",1)]);
				return;
			}

			// The key is the concept, period and year item texts joined with no separator.
			sCve = chImp.getItem(chImp.getSelectedIndex());
			sCve += chPer.getItem(chPer.getSelectedIndex());
			sCve += chEje.getItem(chEje.getSelectedIndex());
			// sCve is reused below for display text and the cargo/abono type, so the key is kept
			// separately in sLlave for the duplicate list and the separator item.
			sLlave = sCve;

			//Verifica que no exista un concepto con el mismo periodo
			for (int iA =0; iA<vConceptoPeriodo.size();iA++)
			{
				if (((String)vConceptoPeriodo.elementAt(iA)).equals(sCve))
				{
					oFocus = chImp;
					alert ("Validación.",
							"Concepto repetido, ya existe para el mismo período.\nRevise la información.");
					return;
				}
			} /*for*/

			// Validation runs before anything is added to the list or to vDatos, so a rejected
			// concept leaves both unchanged.
			if (!validaPeriodos())
				 return;
			else
				if (!validaInformacion()) return;

			oDatos = new itemDatos();
			lblImporte.setText(importeTotal());

			//Inicia Captura de Memoria actual
			lstDatos.add(("" + chImp.getItem(chImp.getSelectedIndex()) + " ( " + chTipo.getItem(chTipo.getSelectedIndex()) + " )"));
			sCve = "  Período: ";
			sCve += (chPer.getItem(chPer.getSelectedIndex())+" de "+chEje.getItem(chEje.getSelectedIndex()));
			if ( chkEjeDos.getState() && chkT.getState() )
				sCve += " ("+chkEjeDos.getLabel()+")";
			if ( chkLiq.getState() && chkS.getState() )
				sCve += " ("+chkLiq.getLabel()+")";
			lstDatos.add(sCve);

			oDatos.cargaDatos( aImpuestosG[iRengActual][1], aImpuestosG[iRengActual][traePosicion("Nombre del Concepto",1)], aImpuestosG[iRengActual][traePosicion("Nombre del Concepto",1)],""+iRengActual,0);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			oDatos = new itemDatos();
			sItem = new StringBuffer("Período: ");
			sItem.append(chPer.getItem(chPer.getSelectedIndex()));
			if ( chkEjeDos.getState() && chkT.getState() )
				sItem.append(" ("+chkEjeDos.getLabel()+")");
			if ( chkLiq.getState() && chkS.getState() )
				sItem.append(" ("+chkLiq.getLabel()+")");
			oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Período",1)], sItem.toString(), obtenPeriodo(), "",2);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			// Each empty list row is paired with exactly one item in vDatos (here the Ejercicio
			// item), so that list row i and vDatos element i always describe the same entry.
			// Borrar Concepto indexes vDatos with the list's selected index, so every lstDatos.add
			// in this handler must be matched by one vDatos.addElement.
			sItem = new StringBuffer("");
			lstDatos.add(sItem.toString());

			oDatos = new itemDatos();
			oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Ejercicio",1)], "Ejercicio: "+chEje.getItem(chEje.getSelectedIndex()), chEje.getItem(chEje.getSelectedIndex()), "",3);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			sItem = new StringBuffer("");
			lstDatos.add(sItem.toString());

			oDatos = new itemDatos();
			oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Tipo de Pago",1)], "Tipo de Pago: "+chTipo.getItem(chTipo.getSelectedIndex()), "" + (chTipo.getSelectedIndex()+1), "",4);
			vDatos.addElement((Object)oDatos);
			oDatos=null;

			sCalleTmp = txtFecha.getText();

			if (!sCalleTmp.equals("")) {
				sItem = new StringBuffer("  Fecha del monto pagado con anterioridad: ");
				sItem.append(txtFecha.getText());
				lstDatos.add(sItem.toString());

				oDatos = new itemDatos();
				// The trimmed date must be at least 10 characters in dd/mm/aaaa layout, or
				// substring throws. Characters 6-9 give the year, 3-4 the month and 0-1 the day.
				sCalleTmp = txtFecha.getText().trim();
				//Fecha dd/mm/aaaa convertida a aaaammdd
				oDatos.cargaDatos( aImpuestosG[iRengActual][traePosicion("Fecha del pago realizado con anterioridad",1)], "Fecha del monto pagado con anterioridad:"+txtFecha.getText(), "" + sCalleTmp.substring(6,10) + sCalleTmp.substring(3,5) + sCalleTmp.substring(0,2) , "",5);
				vDatos.addElement((Object)oDatos);
				oDatos=null;
			} /*if*/

			// Cargos ? , Abonos ? , Cargos y Abonos ?
			int iJ = calculaLargo()+1;

			if (!txtCar.getText().trim().equals("") )
			{
				sItem = new StringBuffer(lblCar.getText());
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+"         "+txtCar.getText()));
				oDatos = new itemDatos();
				oDatos.cargaDatos( aCargosG[iRengActual][3], lblCar.getText()+txtCar.getText(), sinComas( txtCar.getText() ), "",7);
				vDatos.addElement((Object)oDatos);
				oDatos=null;
			} /*if*/
			if ( !txtFav.getText().trim().equals("") )
			{
				sItem = new StringBuffer( lblFav.getText() );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+"         "+txtFav.getText()));
				oDatos = new itemDatos();
				oDatos.cargaDatos( aCargosG[iRengActual][2], lblFav.getText()+txtFav.getText(), sinComas( txtFav.getText() ), "",6);
				vDatos.addElement((Object)oDatos);
				oDatos=null;
			} /*if*/

			//Agrega datos de Cargos y Abonos al juego de Datos
			boolean bCantidadCargoAlta = false;
			boolean bCantidadCargoAppAlta = false;

			// Pass 1 adds items whose m_choice is "1" (cargos) as plain amounts. Pass 2 adds "2"
			// (abonos) wrapped in parentheses. After the last element of each pass, the matching
			// total is added: order 11 for cargos, 21 for aplicaciones.
			for (int iS=1; iS<=2 ; iS++)
			{
				sCve = (new Integer(iS)).toString().trim();
				for (int iSize=0; iSize <vCargoAbono.size(); iSize++ , oMonto=null)
				{
					oCargo = (itemCargoAbono)vCargoAbono.elementAt(iSize);
					if ( oCargo.m_choice.equals(sCve) )
					{
						//Agrega Cargos y Abonos de usuario a juego de Datos
						oMonto = new itemDatos();
						if ( iS == 1)
						{
							sItem = new StringBuffer(oCargo.m_desc);
							for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
								sItem.append(" ");

							// m_monto is parsed with new Long, so it must hold only digits.
							lstDatos.add(("  "+sItem.toString() + "     " + decimalFormat.format(new Long(oCargo.m_monto).longValue())));
							oMonto.cargaDatos( oCargo.m_cve, (oCargo.m_desc+":"+ decimalFormat.format(new Long(oCargo.m_monto).longValue())), oCargo.m_monto, "", oCargo.m_orden);
						}
						else
						{
							sItem = new StringBuffer(oCargo.m_desc);
							for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
								sItem.append(" ");
							lstDatos.add(("  " + sItem.toString() + " (" + decimalFormat.format(new Long(oCargo.m_monto).longValue()) + ")"));
							oMonto.cargaDatos( oCargo.m_cve, (oCargo.m_desc+":("+decimalFormat.format(new Long(oCargo.m_monto).longValue())+")"), "(" + oCargo.m_monto + ")", "", oCargo.m_orden);
						}
						vDatos.addElement((Object)oMonto);
						oMonto=null;
					} /*if*/
					if ((iS==1)&& (iSize == (vCargoAbono.size()-1)))
					{
						bCantidadCargoAlta = true;
						//Carga Cantidad a Cargo
						lstDatos.add("");
						oMonto = new itemDatos();
						oMonto.cargaDatos(aCargosG[iRengActual][1], (aCargosG[0][1] + ":" + decimalFormat.format(totalContribuciones())), new Long(totalContribuciones()).toString(), "", 11);
						vDatos.addElement((Object)oMonto);
						oMonto=null;
					}
					else if ((iS==2) && (iSize == (vCargoAbono.size()-1)))
					{
						//Carga Cantidad a Cargo por Aplicar
						bCantidadCargoAppAlta = true;
						lstDatos.add("");
						oMonto = new itemDatos();
						oMonto.cargaDatos( aAplicacionesG[iRengActual][1], (aAplicacionesG[0][1]+":("+ decimalFormat.format(totalFormasPago())+")"), "("+(new Long(totalFormasPago())).toString()+")", "", 21);
						vDatos.addElement((Object)oMonto);
						oMonto=null;
					}
				} /*for*/
			} /*for*/

			// When vCargoAbono is empty the inner loop never runs, so both totals are added here.
			// This keeps each concept carrying exactly one of each total.
			if ( !bCantidadCargoAlta )
			{
				lstDatos.add("");
				oMonto = new itemDatos();
				oMonto.cargaDatos(aCargosG[iRengActual][1], (aCargosG[0][1] + ":" + decimalFormat.format(totalContribuciones())), new Long(totalContribuciones()).toString(), "", 11);
				vDatos.addElement((Object)oMonto);
				oMonto=null;

			}
			if (!bCantidadCargoAppAlta)
			{
				lstDatos.add("");
				oMonto = new itemDatos();
				oMonto.cargaDatos( aAplicacionesG[iRengActual][1], (aAplicacionesG[0][1]+":("+ decimalFormat.format(totalFormasPago())+")"), "("+(new Long(totalFormasPago())).toString()+")", "", 21);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			}
			sItem = new StringBuffer ( "Cantidad a Cargo:" );
			for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
				sItem.append(" ");
			lstDatos.add(("  "+
			sItem.toString()+"         "+
						  (decimalFormat.format(finalCantidadCargo()))));
			oMonto = new itemDatos();
			oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Cantidad a Cargo",1)], (aImpuestosG[0][traePosicion("Cantidad a Cargo",1)]+":"+decimalFormat.format(finalCantidadCargo())), (new Long(finalCantidadCargo())).toString(), "", 22);
			vDatos.addElement((Object)oMonto);
			oMonto=null;

			//Carga Monto de Pagos realizados con anterioridad
			if ((chTipo.getSelectedIndex() == 1 && (txtMon.getText().equals("") || txtMon.getText().equals("0")) ) ||
			   ((chTipo.getSelectedIndex() == 2 && txtMon.getText().equals("0"))) )
			{
				sItem = new StringBuffer(lblMon.getText());
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+
						  sItem.toString()+"         "+
						  "0"));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Monto pagado con anterioridad",1)], (lblMon.getText()+"0"), "0", "", 20);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
	        }
			else if (!txtMon.getText().equals("") && !txtMon.getText().equals("0"))
			{
				sItem = new StringBuffer(lblMon.getText());
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+
						  sItem.toString()+"         "+
						  txtMon.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Monto pagado con anterioridad",1)], (lblMon.getText()+txtMon.getText()), sinComas(txtMon.getText()), "", 20);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/

			if (!txtPagoIndebido.getText().equals("") && !txtPagoIndebido.getText().equals("0"))
			{
				sItem = new StringBuffer( lblExc.getText() );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+"         "+txtPagoIndebido.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Cantidad a favor",1)], (lblExc.getText()+txtPagoIndebido.getText()), sinComas(txtPagoIndebido.getText()), "", 25);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/

			if (!txtConParcialidad.getText().equals(""))
			{
				sItem = new StringBuffer( "Importe de la 1ra. Parcialidad: " );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+txtConParcialidad.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Importe de la 1ra. Parcialidad",1)], ("Importe de la 1ra. Parcialidad:"+txtConParcialidad.getText()), sinComas(txtConParcialidad.getText()), "", 23);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/

			if (!txtSinParcialidad.getText().equals(""))
			{
				sItem = new StringBuffer( "Importe sin la 1ra. Parcialidad: " );
				for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
					sItem.append(" ");
				lstDatos.add(("  "+sItem.toString()+txtSinParcialidad.getText()));

				oMonto = new itemDatos();
				oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Importe sin la 1ra. Parcialidad",1)], ("Importe sin la 1ra. Parcialidad:"+txtSinParcialidad.getText()), sinComas(txtSinParcialidad.getText()), "", 24);
				vDatos.addElement((Object)oMonto);
				oMonto=null;
			} /*if*/
			//Agrega cantidad a pagar a juego de Datos
			lstDatos.add("");

			oMonto = new itemDatos();
			// This placeholder (order -1) matches the blank list row added just above.
			oMonto.cargaDatos( "", "", "", "", -1);
			vDatos.addElement((Object)oMonto);
			oMonto=null;

			sItem = new StringBuffer (lblNet.getText());
			for(int iIndex=sItem.length();iIndex < iJ; iIndex++)
				sItem.append(" ");
			lstDatos.add(("  "+sItem.toString()+"         "	+(decimalFormat.format(cantidadAPagar() ))));
			oMonto = new itemDatos();
			oMonto.cargaDatos( aImpuestosG[iRengActual][traePosicion("Cantidad a Pagar",1)], ("Cantidad Pagada:"+decimalFormat.format(cantidadAPagar())), ""+cantidadAPagar(), "", 26);
			vDatos.addElement((Object)oMonto);
			oMonto=null;

			//Agrega dato de Concepto+Periodo(Llave) a Vector de Conceptos
			vConceptoPeriodo.addElement(sLlave);

			//Agrega separador de concepto a juego de Datos
			lstDatos.add("-------------------------------------------------------");

			oMonto = new itemDatos();
			// The closing item of a concept is marked with renglon "**". Its desc holds the
			// concept+period key and its valor holds the txtNet text. Borrar Concepto deletes up
			// to and including this item, then uses these two fields to free the key and adjust
			// the total amount.
			oMonto.cargaDatos( "", sLlave, txtNet.getText() , "**",1000);
			vDatos.addElement((Object)oMonto);

			iConceptoActual++;
			if ( iConceptoActual == iMaxConceptos ) btAceptar.setEnabled(false);

			//Reinicia valores para otro Concepto
			lstCargoAbono.removeAll();
			vCargoAbono.removeAllElements();
			limpiaCampos(false);
			deshabilitaCampos();
			deshabilitaPeriodos();
			habilitaTipo(0);
			chTipo.select(0);
			mCarga_chCar();
			mCarga_chApp();
			chImp.requestFocus();
			habilitaCabecera(false);
		} /*if */
		// Opcion 2
		else if ("Borrar Todo".equals(aEvent.getActionCommand().trim()))
		{
			if (confirm( "Confirmación.", "Se borrarán todos los conceptos y datos de\nidentificación capturados. ¿Desea continuar?" ) )
			{
				iConceptoActual = 0;
				btAceptar.setEnabled(true);
				habilitaCabecera(true);
				limpiaCampos(true);
				oFocus = txtRfc;
				estadoInicial(false);
			}
		} /*if */
		else if ("Borrar Concepto".trim().equals(aEvent.getActionCommand().trim()))
		{
			iConceptoActual--;
			btAceptar.setEnabled(true);
			int iSeleccionado = lstDatos.getSelectedIndex();
			iTotalJuegoDatos = vDatos.size();
			int iCeros = 0;
			String sPer = "";
			String sImp = "";
			btBorraDatos.setEnabled(false);
			// Only the first item of a concept carries a non-empty renglon (the row index of the
			// tax). Selecting the separator or any inner row therefore stops here without deleting
			// anything. A row must be selected: an index of -1 would make elementAt throw.
			String sRenglon = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_renglon;
			if ( sRenglon == null ) return;
			if ( sRenglon.equals("**"))
				return;
			if ( sRenglon.equals(""))
				return;
			//Elimina los datos del concepto hasta su separador
			while ((iSeleccionado + iCeros) < (iTotalJuegoDatos))
			{
				sRenglon = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_renglon;
				if (sRenglon != null && sRenglon.equals("**"))
				{
					sPer = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_desc;
					sImp = ((itemDatos)vDatos.elementAt(iSeleccionado)).m_valor;
					vDatos.removeElementAt(iSeleccionado);
					iCeros++;
					break;
				} /*if*/
				else vDatos.removeElementAt(iSeleccionado);
				iCeros++;
			} /*while*/

			//Elimina de vConceptoPeriodo el renglon con el dato seleccionado
			for (int iA=0; iA<vConceptoPeriodo.size(); iA++)
			{
				// Dropping the key lets the same concept, period and year be captured again.
				if (((String)vConceptoPeriodo.elementAt(iA)).equals(sPer))
				{
					vConceptoPeriodo.removeElementAt(iA);
					break;
				}
			} /*for*/

			//Elimina de conceptos del la lista
			for (int iA=1; iA<=iCeros; iA++)
				lstDatos.remove(iSeleccionado);
			lblImporte.setText(actualizaImporteTotal(sImp));

			return;
		} /*if */
		// Opcion 3
		else if ("Continuar".equals(aEvent.getActionCommand().trim()))
		{
			lblSuprCargoAbono.setVisible(false);
			// Validacion2 runs only after Validacion passes.
			if (Validacion())
				if (Validacion2())
				{
					estadoInicial(true);
					habilitaTipoPersona();
					populatePeriodo("MM");
					mCarga_chImpBase();
					mCarga_chImp();
					deshabilitaPeriodos();
					//Activa el boton Borrar Todo
					btBorraTodo.setEnabled(true);
					txtRfc.setEnabled(false);
					txtRfc2.setEnabled(false);
					// Person type "F" starts at the surname field. Any other type starts at the
					// business name field.
					if ( sTipoPersona.equals("F"))
					{
						txtPaterno.requestFocus();
					}
					else
					{
						txtRazon.requestFocus();
					}
				} /*if */
		} /*if */
	} /*actionPerformed() */
} /*class cManejadorBotones */

	//Clase para guardar Item
	class itemDatos
	{
		protected String m_cve   = "";
		protected String m_desc  = "";
		protected String m_valor = "";
		/**
		 * renglon is the tax row on a concept's first item, "**" on its closing item and "" on
		 * every other item. Borrar Concepto depends on these three values.
		 */
		protected String m_renglon = "";
		/**
		 * Order values used by the handler: 0 concept, 2 period, 3 year, 4 payment type, 5 date, 6
		 * and 7 the two amounts, 11 and 21 totals, 20 prior payment, 22 amount due, 23 and 24
		 * installments, 25 amount in favour, 26 amount to pay, -1 blank, 1000 closing item.
		 */
		protected int m_orden = 0;
		public int m_captura = 0;

		protected void cargaDatos(String cve,String desc,String valor,String r,int iOrden)
		{
			m_cve    = cve;
			m_desc   = desc;
			m_valor  = valor;
			m_renglon = r;
			m_orden = iOrden;
			// Loading an item always resets m_captura to 0.
			m_captura = 0;
		} /*cargaDatos() */
	} /*itemDatos() */

	//Clace para guardar Item de Cargo Abono
	class itemCargoAbono
	{
		//Cve = Numero en db ; desc = Nombre del concepto ; choice = tipo (1=Cargo, 2=Abono)
		protected String m_cve   = "";
		protected String m_desc  = "";
		/**
		 * "1" marks a cargo and "2" an abono. No other value is picked up by the two passes in the
		 * handler.
		 */
		protected String m_choice = "";
		protected String m_monto = "";
		protected int m_orden = 0;

		protected void cargaDatos(String cve,String desc,String choice,String valor,int iOrden)
		{
			m_cve    = cve;
			m_desc   = desc;
			m_choice = choice;
			m_monto  = valor;
			m_orden = iOrden;
		} /*cargaDatos() */
	} /*itemCargoAbono() */
} /*class AppImpuesto */
