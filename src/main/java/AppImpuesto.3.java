import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Applet for capturing a tax payment. mInit lays out the RFC row, the taxpayer and tax grid, the
 * detail list and the totals grid.
 */
public class AppImpuesto extends Applet
{

    /**
     * Static, so every applet instance loaded by the same class loader shares it, and the last
     * mInit to run sets it. It is null when the page supplies no FechaServer parameter.
     */
    private static String sFechaServer = ""; 
	// Fecha Servidor-
	// sistema
	private int iMaxConceptos = 0;

		 //-Maximo de conceptos
	
    private TextField txtRfc	= new TextField();		// RFC Cliente Info.
    private TextField txtRazon		= new TextField();	// Razon Social Cliente Info.	
    private TextField txtPaterno	= new TextField();	// Apellido Paterno Cliente Info.
    private TextField txtMaterno	= new TextField();	// Apellido Materno Cliente Info.		
    private TextField txtNombre		= new TextField();	// Nombre Cliente Info.
    private TextField txtRfc2		= new TextField();	// Confirma RFC Cliente Info.
    private TextField txtFecha		= new TextField();	// Fecha (dd/mm/aaaa)
	private TextField txtCarg		= new TextField();	// Cargos adicionales
	private TextField txtApp		= new TextField();	// Aplicaciones
	private TextField txtPagoIndebido 	= new TextField();	// Excedente 
	private TextField txtFav 	 	= new TextField();	// Cantidad a favor
	private TextField txtMon 	 	= new TextField();	// Monto Pagado Con Anterioridad
	private TextField txtNet 	 	= new TextField();	// Cantidad a pagar
	private TextField txtCar 	 	= new TextField();	// Cantidad a cargo
	private TextField txtConParcialidad	= new TextField();	// Importe de la primera parcialidad
	private TextField txtSinParcialidad	= new TextField();	// Importe sin primera parcialidad
	private Choice chImp    		= new Choice();		// Tipo de impuesto
	private Choice chImpBase    		= new Choice();		// Tipo de paquete
	private Choice chPer 	 		= new Choice();		// Periodos
	private Choice chTipo    		= new Choice(); 	// Tipo de pago
	private Choice chEje 	 		= new Choice();		// Ejercicio
	private Choice chCar    		= new Choice(); 	// Lista cargos adicionales
	private Choice chApp   		= new Choice(); 	// Lista aplicaciones
	
    private Checkbox chkM = new Checkbox("Mensual",cbg,true);
    private Checkbox chkT = new Checkbox("Trimestral",cbg,false);
    private Checkbox chkC = new Checkbox("Cuatrimestral",cbg,false);
    private Checkbox chkS = new Checkbox("Semestral",cbg,false);
    private Checkbox chkLiq  = new Checkbox();
    private Checkbox chkEjeDos  = new Checkbox();

    private Label	lblRfc			= new Label();		// RFC Info
    private Label	lblRazon		= new Label();		// Razon Social Info
    private Label	lblRazon2		= new Label();		// Razon Social Info
    private Label	lblPaterno		= new Label();		// Apellido Paterno
    private Label	lblMaterno		= new Label();		// Apellido Materno
    private Label	lblNom	 		= new Label();		// Nombre (pfis)
	private Label	lblRfc2 		= new Label();		// Confirma RFC info
	private Label   lblFecha 		= new Label();		// Formato de fecha
    private Label   lblApp 			= new Label();		// Titulo lista aplicaciones
    private Label   lblExc 			= new Label();		// Titulo Cantidad a favor
	private Label   lblFav 			= new Label();		// Titulo Impuesto a favor
    private Label   lblMon 			= new Label();		// Titulo Monto pagado con anterioridad
	private Label   lblNet 			= new Label();		// Titulo Cantidad a pagar
	private Label   lblCar 			= new Label();		// Titulo Cantidad a cargo
	private Label   lblCarg 		= new Label();		// Titulo lista de cargos adicionales
	private Label   lblImp			= new Label();		// Impuesto
	private Label   lblEje			= new Label();		// Ejercicio
	private Label   lblPeriodo		= new Label();		// Periodo
	private Label   lblTotEfecPag	= new Label();		// Total efectivamente pagado titulo
	private Label   lblImporte		= new Label();		// Cantidad a pagar
	private Label   lblTipo   		= new Label();		// Tipo de pago
	private Label   lblDetalle 		= new Label();		// Detalle titulo
    private Label   lblSuprCargoAbono 	= new Label(); 	// Suprimir a Cargo/Abono
	private Label	lblVersion		= new Label();		// Version
	private Label   lblConParcialidad 	= new Label(); // Importe de la primera Parcialidad
   	private Label   lblSinParcialidad 	= new Label(); // Importe sin primera Parcialidad

	private Button   btAceptar 		= new Button();
	private Button   btBorraTodo 	= new Button();
	private Button   btBorraDatos 	= new Button();
	private Button   btRfc 			= new Button();
    private List    lstCargoAbono   = new List();
    /**
     * Declared as a plain List but built as a ListaDatos that receives this applet.
     */
    private List lstDatos   = new ListaDatos(this);	
	private DecimalFormat decimalFormat = new DecimalFormat();
	private DecimalFormatSymbols dfs;

	/**
	 * Mouse listener shared by all input components. It remembers which component was clicked and
	 * blocks leaving the date field while the typed date fails validation.
	 */
	static class cComp_Mouse extends MouseAdapter
	{
		Component cObjeto;
		private final AppImpuesto applet;
		
		cComp_Mouse( AppImpuesto impuesto, Component cObjeto )
		{
			applet = impuesto;
			this.cObjeto = cObjeto;
		} // constr. de la clase
		
        @Override
		public void mouseReleased( MouseEvent me )
		{
			// Releases that would open a popup menu are consumed and nothing more is done with
			// them.
			if (me.isPopupTrigger())
			{
				me.consume();		// El evento ya ha sido procesado
				return;
			} // if popup
		} // mR
		
        @Override
		public void mousePressed( MouseEvent me )
		{
			applet.oFocusC = cObjeto;
			String strFechaServer = applet.txtFecha.getText().trim();
			// Si hay fecha capturada y se sale del campo, se valida antes de aceptar el clic
			if(strFechaServer.length()>0&&applet.oFocusC!=applet.txtFecha)
			{
				// When a date is typed and the click lands on any other component, the date is
				// checked first; a rejected date marks the press as consumed, and oFocusC is left
				// pointing at the clicked component.
				if(!applet.validaRangoFecha(strFechaServer, true)) me.consume();		
				return;
			} // if longitud fecha
			// oFocusC is cleared only when no date check ran, so after a check it still holds the
			// component that was clicked.
			applet.oFocusC = null;
		}

    
	} // -cComp_Mouse

    /**
     * On focus loss the field's text is trimmed and uppercased. The bAlert check in focusGained
     * returns either way, so gaining focus has no effect.
     */
    static class cFocusRFC extends FocusAdapter
    {
    	TextField tfObjeto;
    	private final AppImpuesto applet;
    
    	cFocusRFC(AppImpuesto impuesto, TextField tf)
        {
            applet = impuesto;
            tfObjeto = tf;
        } //ctor
    
        @Override
        public void focusLost(FocusEvent fe)
        {
            tfObjeto.setText(tfObjeto.getText().trim().toUpperCase());        	
        }  // fLost
        
        @Override
        public void focusGained(FocusEvent fe)
        {
        	if(applet.bAlert){ return; }        	        	
        } // fGained
    }

    /**
     * Both handlers leave the component unchanged; focusGained only checks bAlert and returns.
     */
    static class cFocusChoice extends FocusAdapter
    {  	
        private final AppImpuesto applet;

        cFocusChoice(AppImpuesto impuesto)
        {
            applet = impuesto;
        } //ctor

        @Override
        public void focusGained(FocusEvent fe)
        {
            if(applet.bAlert) return;  // Si hay alertas, regreso...                           
        } // fGained

        @Override
        public void focusLost(FocusEvent fe)
        {
        } // fLost
    }
    
	/**
	 * Builds the whole form. The number format and applet parameters come first, then the four
	 * panels, then the listeners, and finally the initial state.
	 */
	private void mInit() throws Exception
	{
		dfs = decimalFormat.getDecimalFormatSymbols();
		// The grouping separator is forced to a comma whatever the locale, and "#,###" has no
		// fraction digits, so values are rounded to whole units with the default half-even rule:
		// 1234567 shows as "1,234,567" and 1234.5 as "1,234".
		dfs.setGroupingSeparator(',');
		decimalFormat = new DecimalFormat("#,###",dfs);
		decimalFormat.setGroupingSize(3);
				
		sFechaServer = getParameter("FechaServer");
		try
		{
			// A missing parameter reaches Integer.valueOf as null, which also throws
			// NumberFormatException, so both absent and non-numeric values fall back to 5;
			// negative numbers are kept as given.
			iMaxConceptos = Integer.valueOf(getParameter("MaxConceptos")).intValue();
		} // try
		catch(NumberFormatException nfe) { iMaxConceptos = 5; }

		// This runs after iMaxConceptos is resolved and before any component is built or any
		// listener is attached.
		cargaArreglos();
	
		this.setBackground(SystemColor.textHighlightText);
        GridBagLayout gbLoLi = new GridBagLayout();
        GridBagLayout gbLoTxtLi = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(); 
		// North holds the RFC row, West the general data grid, East the detail list and South the
		// totals grid. The components are added to these regions further down.
		setLayout(new BorderLayout());				// Defino la forma del layout principal
		Container cnerFlow1 	= new Panel( new FlowLayout() );
		Container cnerGb1 		= new Panel( gbLoLi );
		Container cnerBrder 	= new Panel( new BorderLayout() );
		Container cnerGb2 		= new Panel( gbLoTxtLi );

		// With a monospaced font every character has the same width, so text padded with spaces
		// lines up in columns in both lists.
		lstCargoAbono.setFont(new Font("Monospaced",Font.PLAIN,12));
		lstDatos.setFont(new Font("Monospaced",Font.PLAIN,12));
		chkM.setBackground(Color.white);
		chkT.setBackground(Color.white);
		chkC.setBackground(Color.white);
		chkS.setBackground(Color.white);
		chkLiq.setBackground(Color.white);
		// The liquidation checkbox starts disabled. Nothing in this method enables it.
		chkLiq.setEnabled(false);
		chkLiq.setLabel("En Liquidación");
		chkEjeDos.setBackground(Color.white);
		chkEjeDos.setLabel("2º Ejercicio");
		//---Informacion 
		txtRfc.setColumns(13);		
		txtRfc2.setColumns(13);		
		txtFecha.setColumns(10);		
		txtFecha.setBackground(Color.gray);		
		txtPagoIndebido.setColumns(14);
		txtFav.setColumns(14);		
		// The overpayment and in-favour fields start disabled. The date field is only grayed out
		// and can still take input.
		txtPagoIndebido.setEnabled(false);
		txtPagoIndebido.setBackground(Color.gray);				
		txtFav.setBackground(Color.white);		
		txtFav.setEnabled(false);		
		txtMon.setBackground(Color.gray);		
		txtNet.setBackground(Color.lightGray);		
		// Not editable and disabled, so the amount to pay is shown here but cannot be typed in.
		txtNet.setEditable(false);		
		txtNet.setEnabled(false);
		txtConParcialidad.setEnabled(false);
		txtConParcialidad.setBackground(Color.gray);
		txtSinParcialidad.setEnabled(false);
		txtSinParcialidad.setBackground(Color.gray);

		lblCarg.setText("Cargos Adicionales:");
		lblApp.setText("Aplicaciones:");
		lblExc.setText("Cantidad a favor:");
		lblImp.setText("Impuesto:");
		lblFav.setText("Impuesto a favor:");
		lblMon.setText("Monto pagado con Anterioridad:");
		lblNet.setText("Cantidad a pagar:");
		lblCar.setText("Impuesto a Cargo:");
		lblEje.setText("Ejercicio:");
		lblPeriodo.setText("Período:");
		lblRfc.setText("RFC:");
		lblRazon.setText("Denominación o");
		lblRazon2.setText("Razón Social:");
		lblTotEfecPag.setText("  Total efectivamente pagado:");
		lblImporte.setAlignment(Label.RIGHT);


		lblTipo.setText("Tipo de Pago:");
		lblPaterno.setText("A. Paterno:");
		lblMaterno.setText("A. Materno:");
		lblNom.setText("Nombre:");
		lblRfc2.setText("Confirma RFC:");
		lblDetalle.setText("Detalle:");
		lblVersion.setText("                            Ver 2.0.0   20030220 (Provisionales)");
		lblFecha.setText("(dd/mm/aaaa)");
		lblSuprCargoAbono.setText("Presionar tecla \"Supr\" para eliminar dato..."); 
		lblSuprCargoAbono.setForeground(Color.red);
		lblConParcialidad.setText("Importe de la 1ra. Parcialidad:");
		lblSinParcialidad.setText("Importe sin la 1ra. Parcialidad:");
				
		btAceptar.setLabel("Aceptar Concepto");
		btBorraTodo.setLabel("Borrar Todo");
		btBorraTodo.setEnabled(false);
		btBorraDatos.setLabel("  Borrar Concepto  ");
		btBorraDatos.setEnabled(false);
		btRfc.setLabel("Continuar");

		cnerFlow1.add(lblRfc);
		cnerFlow1.add(txtRfc);
		cnerFlow1.add(lblRfc2);
		cnerFlow1.add(txtRfc2);
		cnerFlow1.add(btRfc);
		cnerFlow1.add(lblVersion);
		
	//
	// General	
	//
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(1,1,1,1);
		gbc.gridx=0;gbc.gridy=0;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblPaterno,gbc);
		cnerGb1.add(lblPaterno);
		gbc.gridx=1;gbc.gridy=0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtPaterno,gbc);
		cnerGb1.add(txtPaterno);

		gbc.gridx=0;gbc.gridy=1;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblMaterno,gbc);
		cnerGb1.add(lblMaterno);
		gbc.gridx=1;gbc.gridy=1;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtMaterno,gbc);
		cnerGb1.add(txtMaterno);

		gbc.gridx=0;gbc.gridy=2;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblNom,gbc);
		cnerGb1.add(lblNom);
		gbc.gridx=1;gbc.gridy=2;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtNombre,gbc);
		cnerGb1.add(txtNombre);

		// The company-name label and field use the same cells as the surname rows above, (0,0),
		// (1,0) and (0,1), so the two sets overlap when both are visible.
		gbc.gridx=0;gbc.gridy=0;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblRazon,gbc);
		cnerGb1.add(lblRazon);
		gbc.gridx=1;gbc.gridy=0;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtRazon,gbc);
		cnerGb1.add(txtRazon);

		gbc.gridx=0;gbc.gridy=1;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblRazon2,gbc);
		cnerGb1.add(lblRazon2);

		gbc.gridx=0;gbc.gridy=3;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblImp,gbc);
		cnerGb1.add(lblImp);
		gbc.gridx=0;gbc.gridy=4;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(chImpBase,gbc);
		cnerGb1.add(chImpBase);
		gbc.gridx=0;gbc.gridy=5;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(chImp,gbc);
		cnerGb1.add(chImp);
		
		gbc.gridx=0;gbc.gridy=6;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(chkM,gbc);
		cnerGb1.add(chkM);
		gbc.gridy=7;
		gbLoLi.setConstraints(chkT,gbc);
		cnerGb1.add(chkT);
		gbc.gridy=8;
		gbLoLi.setConstraints(chkC,gbc);
		cnerGb1.add(chkC);
		gbc.gridy=9;
		gbLoLi.setConstraints(chkS,gbc);
		cnerGb1.add(chkS);

		gbc.gridx=1;gbc.gridy=7;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(chkEjeDos,gbc);
		cnerGb1.add(chkEjeDos);
		gbc.gridy=9;
		gbc.gridx=1;gbc.gridwidth=1;
		gbLoLi.setConstraints(chkLiq,gbc);
		cnerGb1.add(chkLiq);

		// --- Periodo y ejercicio
		gbc.gridx=2;gbc.gridy=6;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblPeriodo,gbc);
		cnerGb1.add(lblPeriodo);
		gbc.gridx=2;gbc.gridy=7;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chPer,gbc);
		cnerGb1.add(chPer);
		gbc.gridx=2;gbc.gridy=8;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblEje,gbc);
		cnerGb1.add(lblEje);
		gbc.gridx=2;gbc.gridy=9;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chEje,gbc);
		cnerGb1.add(chEje);		
		// --- Impuestos a cargo y a favor
		gbc.gridx=0;gbc.gridy=10;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblTipo,gbc);
		cnerGb1.add(lblTipo);
		gbc.gridx=1;gbc.gridy=10;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(chTipo,gbc);
		cnerGb1.add(chTipo);
		gbc.gridx=2;gbc.gridy=10;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(lblFav,gbc);
		cnerGb1.add(lblFav);
		gbc.gridy=11;gbc.gridx=0;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(lblCar,gbc);
		cnerGb1.add(lblCar);
		gbc.gridy=11;gbc.gridx=1;
		gbc.gridwidth=1;
		gbLoLi.setConstraints(txtCar,gbc);
		cnerGb1.add(txtCar);
		gbc.gridx=2;gbc.gridy=11;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(txtFav,gbc);
		cnerGb1.add(txtFav);
		// --- Cargos Adicionales
		gbc.gridx=0;gbc.gridy=12;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblCarg,gbc);
		cnerGb1.add(lblCarg);
		gbc.gridx=0;gbc.gridy=13;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chCar,gbc);
		cnerGb1.add(chCar);
		gbc.gridx=2;gbc.gridy=13;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtCarg,gbc);
		cnerGb1.add(txtCarg);
		// --- Aplicaciones		
		gbc.gridx=0;gbc.gridy=14;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(lblApp,gbc);
		cnerGb1.add(lblApp);
		gbc.gridx=0;gbc.gridy=15;
		gbc.gridwidth=2;
		gbLoLi.setConstraints(chApp,gbc);
		cnerGb1.add(chApp);
		gbc.gridx=2;gbc.gridy=15;
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbLoLi.setConstraints(txtApp,gbc);
		cnerGb1.add(txtApp);

        // --- Supr Cargo Abono		
        gbc.gridx=0;gbc.gridy=16;
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbLoLi.setConstraints(lblSuprCargoAbono,gbc);
        cnerGb1.add(lblSuprCargoAbono);
		// --- CargoAbono
		gbc.gridx=0;gbc.gridy=17;
		// The charges/credits list spans the first four grid columns.
		gbc.gridwidth=4;
		gbLoLi.setConstraints(lstCargoAbono,gbc);
		cnerGb1.add(lstCargoAbono);
		
		// --- Ponemos lblDetalle
		cnerBrder.add("North",lblDetalle);
		// --- Ponemos la lista
		cnerBrder.add("Center",lstDatos);
		
		
	//	
	// Cantidad a pagar	
	//
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(1,1,1,1);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbLoTxtLi.setConstraints(lblExc,gbc);
		cnerGb2.add(lblExc);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtPagoIndebido,gbc);
		cnerGb2.add(txtPagoIndebido);

		gbc.gridx = 2;
		gbLoTxtLi.setConstraints(lblFecha,gbc);
		cnerGb2.add(lblFecha);

		gbc.gridx = 3;
		// The total label is anchored to the west, and the anchor goes back to east for the next
		// component.
		gbc.anchor = GridBagConstraints.WEST;
		gbLoTxtLi.setConstraints(lblTotEfecPag,gbc);
		cnerGb2.add(lblTotEfecPag);
		
		gbc.gridx = 4;
		gbc.anchor = GridBagConstraints.EAST;
		gbLoTxtLi.setConstraints(lblImporte,gbc);
		cnerGb2.add(lblImporte);

		gbc.gridwidth = 1; gbc.gridy=1; gbc.gridx=0;
		gbLoTxtLi.setConstraints(lblMon,gbc);
		cnerGb2.add(lblMon);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtMon,gbc);
		cnerGb2.add(txtMon);
		gbc.gridx = 2;
		gbLoTxtLi.setConstraints(txtFecha,gbc);
		cnerGb2.add(txtFecha);
		gbc.gridx = 4;
		gbLoTxtLi.setConstraints(btBorraDatos,gbc);
		cnerGb2.add(btBorraDatos);

		gbc.gridwidth = 1; gbc.gridy=2; gbc.gridx=0;		
		gbLoTxtLi.setConstraints(lblConParcialidad,gbc);
		cnerGb2.add(lblConParcialidad);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtConParcialidad,gbc);
		cnerGb2.add(txtConParcialidad);

		gbc.gridy = 3; gbc.gridx=0;		
		gbLoTxtLi.setConstraints(lblSinParcialidad,gbc);
		cnerGb2.add(lblSinParcialidad);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtSinParcialidad,gbc);
		cnerGb2.add(txtSinParcialidad);

		gbc.gridy=4; gbc.gridx=0;
		gbLoTxtLi.setConstraints(lblNet,gbc);
		cnerGb2.add(lblNet);
		gbc.gridx = 1;
		gbLoTxtLi.setConstraints(txtNet,gbc);
		cnerGb2.add(txtNet);
		gbc.gridx = 3;
		// With fill NONE the accept button keeps its preferred width. Fill and anchor are restored
		// right after for the clear-all button.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbLoTxtLi.setConstraints(btAceptar,gbc);
		cnerGb2.add(btAceptar);
		gbc.gridx = 4;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbLoTxtLi.setConstraints(btBorraTodo,gbc);
		cnerGb2.add(btBorraTodo);

		add("North",cnerFlow1);
		add("West",cnerGb1);		
		add("East",cnerBrder);
		add("South",cnerGb2);

		chImp.addItemListener(new cManejaChecks(1));
		chImpBase.addItemListener(new cManejaChecks(3));
		chTipo.addItemListener(new cManejaChecks(2));
		// The four period checkboxes share cbg, so selecting one clears the others.
		chkM.addItemListener(new cManejaChecks(chkM,"MM"));
		chkT.addItemListener(new cManejaChecks(chkT,"TT"));
		chkC.addItemListener(new cManejaChecks(chkC,"CC"));
		chkS.addItemListener(new cManejaChecks(chkS,"SA"));
		chkLiq.addItemListener(new cManejaChecks(chkLiq,"SB"));
		// The second-year checkbox is registered with the same code "TT" as the quarterly
		// checkbox.
		chkEjeDos.addItemListener(new cManejaChecks(chkEjeDos,"TT"));
		// Every input and list gets this listener, so clicking anywhere away from the date field
		// triggers the date check.
		chImp.addMouseListener(new cComp_Mouse(this, chImp));
		chImpBase.addMouseListener(new cComp_Mouse(this, chImpBase));
		chTipo.addMouseListener(new cComp_Mouse(this, chTipo));
		chCar.addMouseListener(new cComp_Mouse(this, chCar));
		chApp.addMouseListener(new cComp_Mouse(this, chApp));
		chPer.addMouseListener(new cComp_Mouse(this, chPer));
		chEje.addMouseListener(new cComp_Mouse(this, chEje));
		chkM.addMouseListener(new cComp_Mouse(this, chkM));
		chkT.addMouseListener(new cComp_Mouse(this, chkT));
		chkC.addMouseListener(new cComp_Mouse(this, chkC));
		chkS.addMouseListener(new cComp_Mouse(this, chkS));
		chkLiq.addMouseListener(new cComp_Mouse(this, chkLiq));
		chkEjeDos.addMouseListener(new cComp_Mouse(this, chkEjeDos));
		txtApp.addMouseListener(new cComp_Mouse(this, txtApp));
		txtCarg.addMouseListener(new cComp_Mouse(this, txtCarg));
		txtMon.addMouseListener(new cComp_Mouse(this, txtMon));
		txtCar.addMouseListener(new cComp_Mouse(this, txtCar));
		txtNombre.addMouseListener(new cComp_Mouse(this, txtNombre));
		txtPaterno.addMouseListener(new cComp_Mouse(this, txtPaterno));
		txtMaterno.addMouseListener(new cComp_Mouse(this, txtMaterno));
		txtRazon.addMouseListener(new cComp_Mouse(this, txtRazon));
		txtFecha.addMouseListener(new cComp_Mouse(this, txtFecha));
		txtFav.addMouseListener(new cComp_Mouse(this, txtFav));
		txtSinParcialidad.addMouseListener(new cComp_Mouse(this, txtSinParcialidad));
		txtConParcialidad.addMouseListener(new cComp_Mouse(this, txtConParcialidad));
		txtRfc.addMouseListener(new cComp_Mouse(this, txtRfc));
		txtRfc2.addMouseListener(new cComp_Mouse(this, txtRfc2));
		
		chImp.addFocusListener(new cFocusChoice(this));			
		chImpBase.addFocusListener(new cFocusChoice(this));			
		chTipo.addFocusListener(new cFocusChoice(this));			
		chCar.addFocusListener(new cFocusChoice(this));			
		chApp.addFocusListener(new cFocusChoice(this));			
		chPer.addFocusListener(new cFocusChoice(this));			
		chEje.addFocusListener(new cFocusChoice(this));			
		chkM.addFocusListener(new cFocusChoice(this));			
		chkT.addFocusListener(new cFocusChoice(this));			
		chkC.addFocusListener(new cFocusChoice(this));			
		chkS.addFocusListener(new cFocusChoice(this));			
		chkLiq.addFocusListener(new cFocusChoice(this));			
		chkEjeDos.addFocusListener(new cFocusChoice(this));			

		txtApp.addFocusListener(new cMovimiento(txtApp));
		txtApp.addKeyListener(new cGral_ManejaTeclas(txtApp));
		txtCarg.addFocusListener(new cMovimiento(txtCarg));
		txtCarg.addKeyListener(new cGral_ManejaTeclas(txtCarg));
		txtFav.addFocusListener(new cMovimiento(txtFav));
		// Only txtFav, txtMon and txtCar get a text listener. Typing in the other amount fields
		// does not trigger cGral_Suma.
		txtFav.addTextListener(new cGral_Suma(txtFav));
		txtFav.addKeyListener(new cGral_ManejaTeclas(txtFav));
		txtMon.addFocusListener(new cMovimiento(txtMon));
		txtMon.addTextListener(new cGral_Suma(txtMon));
		txtMon.addKeyListener(new cGral_ManejaTeclas(txtMon));
		txtSinParcialidad.addKeyListener(new cGral_ManejaTeclas(txtSinParcialidad));
		txtConParcialidad.addKeyListener(new cGral_ManejaTeclas(txtConParcialidad));
		txtConParcialidad.addFocusListener(new cMovimiento(txtConParcialidad));
		txtCar.addKeyListener(new cGral_ManejaTeclas(txtCar));
		txtCar.addFocusListener(new cMovimiento(txtCar));
		txtCar.addTextListener(new cGral_Suma(txtCar));
		// This listener is also attached to the name and company fields below, so those fields are
		// trimmed and uppercased too when they lose focus.
		txtRfc.addFocusListener(new cFocusRFC(this, txtRfc));
		txtRfc.addKeyListener(new cGral_ManejaTeclas(txtRfc));	
		txtRfc2.addFocusListener(new cFocusRFC(this, txtRfc2));
		txtRfc2.addKeyListener(new cGral_ManejaTeclas(txtRfc2));		
		txtNombre.addKeyListener(new cGral_ManejaTeclas(txtNombre));
		txtNombre.addFocusListener(new cFocusRFC(this, txtNombre));
		txtPaterno.addKeyListener(new cGral_ManejaTeclas(txtPaterno));
		txtPaterno.addFocusListener(new cFocusRFC(this, txtPaterno));
		txtMaterno.addKeyListener(new cGral_ManejaTeclas(txtMaterno));
		txtMaterno.addFocusListener(new cFocusRFC(this, txtMaterno));
		txtRazon.addKeyListener(new cGral_ManejaTeclas(txtRazon));
		txtRazon.addFocusListener(new cFocusRFC(this, txtRazon));
		txtFecha.addKeyListener(new cGral_ManejaTeclas(txtFecha));
		// The date field uses cMovimiento rather than cFocusRFC, so its text is not uppercased.
		txtFecha.addFocusListener(new cMovimiento(txtFecha));
		btAceptar.addActionListener(new cManejadorBotones());
		btBorraTodo.addActionListener(new cManejadorBotones());
		btBorraDatos.addActionListener(new cManejadorBotones());
		btRfc.addActionListener(new cManejadorBotones());
		lstCargoAbono.addFocusListener(new cFocusCargoAbono());
		lstCargoAbono.addKeyListener(new cKeyListenerCargoAbono(this));
		lstDatos.addItemListener(new cItemListenerDatos());
        lstCargoAbono.addMouseListener(new cComp_Mouse(this, lstCargoAbono));    
        lstDatos.addMouseListener(new cComp_Mouse(this, lstDatos));

		// Estado inicial de la pantalla
		populaEjercicio("MM");
		// deshabilitar campos
		deshabilitaCampos();
		deshabilitaPeriodos();
		estadoInicial(false);
		txtRfc.requestFocus();
	}
	
} //******************** Clase applet
